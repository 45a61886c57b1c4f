/*
 * Data class carrying a nullable remark, status and survey id for an update.
 */
package com.welvilia.data.bean

data class UpdateRequest(
    var remark: String?,
    var status: Long?,
    var surveyId: Long?
)
