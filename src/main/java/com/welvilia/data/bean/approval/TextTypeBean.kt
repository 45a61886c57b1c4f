/*
 * Holds a text field's value; data-class equality compares only title and metadataValue.
 */
package com.welvilia.data.bean.approval

data class TextTypeBean(
        var title: String = "——",
        var metadataValue: String? = null
) : BaseTypeBean(title) {
}
