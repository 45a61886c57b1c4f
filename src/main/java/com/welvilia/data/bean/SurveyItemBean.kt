/*
 * Describes one survey list entry with mostly nullable fields. Only viewPermission and forMe are
 * non-null, so they read false when never set.
 */
package com.welvilia.data.bean

class SurveyItemBean {

    var status: Long? = null
    var createdTime: Long? = null
    var createdUserDeptName: String? = null
    var photoCount: Long? = null
    var lng: String? = null
    var lat: String? = null
    var address: String? = null
    var photoUrl: String? = null
    var createdUserName: String? = null
    var audiRemark: String? = null
    var rejectRemark: String? = null
    var propertyId: Long? = null
    var surveyId: Long? = null
    var updatedTime: Long? = null
    var remark: String? = null
    var viewPermission: Boolean = false
    var forMe: Boolean = false

}
