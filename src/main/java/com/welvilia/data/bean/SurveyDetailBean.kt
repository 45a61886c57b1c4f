/*
 * Models one survey's detail as a survey record plus photo, workflow and audit data, each in its
 * own nested class. Every field starts null, so readers must handle any part being absent.
 */
package com.welvilia.data.bean

class SurveyDetailBean {

    var survey: SurveyBean? = null
    var photoList: ArrayList<photoBean>? = null
    var workFlowList: ArrayList<WorkFollow>? = null
    /**
     * Nullable Boolean, so null, true and false are three separate states; test against true
     * explicitly.
     */
    var auditAbility: Boolean? = null
    var auditData: AuditData? = null

    class SurveyBean {
        var propertyId: Long? = null
        var remark: String? = null
        var status: Long? = null
        var lng: String? = null
        var lat: String? = null
        var address: String? = null
        var surveyId: Long? = null
        var createdUserDeptName: String? = null
        var createdUserName: String? = null
        var audiRemark: String? = null
        var rejectRemark: String? = null
        var propertyNo: String? = null

    }

    class photoBean {
        var photoURL: String? = null
        var photoId: Long? = null
        var photoCategoryId: Long? = null
        var photoCategoryName: String? = null
    }

    class WorkFollow {
        var runningState: String? = null
        var name: String? = null
        var taskNo: String? = null
        var assigneeStr: String? = null
        var time: Long? = null
        var message: String? = null
    }

    /**
     * Carries a task id and a process-instance id as strings, both nullable.
     */
    class AuditData {
        var taskId: String? = null
        var procInstId: String? = null
    }
}
