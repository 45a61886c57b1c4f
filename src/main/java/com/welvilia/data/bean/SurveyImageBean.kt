package com.welvilia.data.bean

/**
 * 实勘照片列表的一项。isChecked true marks the "+" add tile rather than a photo. A photo has a
 * local filePath until uploaded, then photoId and imageUrl; type is its category name and
 * photoCategoryId that category's id.
 */
class SurveyImageBean {
    var isChecked: Boolean = false
    var filePath: String? = null
    var imageUrl: String? = null
    var photoId: Long? = null
    var photoCategoryId: Long? = null
    var type: String? = null
}
