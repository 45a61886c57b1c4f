/*
 * Flow type shown as a bottom-sheet item; its fields start as empty strings, and getTitle returns
 * typeName, or empty if it was set to null.
 */
package com.welvilia.data.bean

import unnamed.BottomSheetItem

class FlowTypeListBean : BottomSheetItem {
    constructor() : super(null)

    constructor(title: String) : super(title) {
        this.typeName = title
    }

    //流程类型ID
    var typeUuid: String? = ""

    //流程类型名称
    var typeName: String? = ""

    var typeNo: String? = ""

    override fun getTitle(): String {
        return this.typeName ?: ""
    }
}
