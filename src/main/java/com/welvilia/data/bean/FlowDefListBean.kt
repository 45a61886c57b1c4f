/*
 * Flow definition shown as a bottom-sheet item; the title constructor sets defName, which getTitle
 * returns, falling back to empty when null.
 */
package com.welvilia.data.bean

import unnamed.BottomSheetItem

class FlowDefListBean : BottomSheetItem {
    constructor() : super(null)

    constructor(title: String) : super(title) {
        this.defName = title
    }

    //流程ID
    var defUuid: String? = null

    //流程名称
    var defName: String? = null

    override fun getTitle(): String {
        return this.defName ?: ""
    }
}
