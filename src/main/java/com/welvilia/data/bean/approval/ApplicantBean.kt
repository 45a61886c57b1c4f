/*
 * Holds one approval task's applicant and flow details for display; every field is a nullable
 * string except isApproval, which starts false.
 */
package com.welvilia.data.bean.approval

class ApplicantBean {
    var applyUserHeadImg: String? = null
    var createdDeptName: String? = null
    var createdTimeStr: String? = null
    var createdUserName: String? = null
    var flowName: String? = null
    var instanceResult: String? = null
    var isApproval:Boolean=false
    var procInsId:String?=null
    var taskId:String?=null
    var taskName:String?=null
}
