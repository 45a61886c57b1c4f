/*
 * Holds a field made of a list of items, whose title is passed up as fieldName.
 */
package com.welvilia.data.bean.approval

class ListType<T>(
        var title: String = "——",
        var list: List<T>,
        var type: String? = null
) : BaseTypeBean(title) {
}
