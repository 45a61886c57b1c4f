package com.welvilia.data.bean

/**
 * 新增/更新实勘的结果（survey/add, survey/update）：新实勘的 id，上传照片时作 businessId。
 */
class AddSurveyBean {
    var surveyId: Long? = null
}
