/*
 * Serves as the base for typed approval form fields: fieldName falls back to a dash placeholder
 * when no name is given, and fieldType is a nullable string meant to hold one of the codes below.
 */
package com.welvilia.data.bean.approval

open class BaseTypeBean(
        var fieldName: String = "——"
) {
    var fieldType: String? = null

    companion object {
        const val EDIT_TEXT = "1"
        const val DATE_TEXT = "2"
        const val PULL_LIST = "3"
        const val TEXT = "4"
        const val RELATION_HOUSE = "5"
        const val RELATION_CUSTOMER = "6"
        const val RELATION_TAKE_SEE = "7"
        const val RELATION_ACCESSORY = "8"
    }
}
