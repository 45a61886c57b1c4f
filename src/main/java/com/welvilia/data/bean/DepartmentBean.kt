/*
 * Department record that serves as a BottomSheetItem, titled from deptName.
 */
package com.welvilia.data.bean

import unnamed.AppUtils
import unnamed.BottomSheetItem

class DepartmentBean : BottomSheetItem {

    var deptId: Long = 0

    var deptName: String? = null

    var deptUuid: String? = null

    constructor() : super(null)

    constructor(title: String) : super(title) {
        this.deptName = title
    }

    /**
     * A null deptName becomes an empty string before AppUtils.removeWhitespace, so null is never
     * passed.
     */
    override fun getTitle(): String {
        return AppUtils.removeWhitespace(deptName ?: "")
    }
}
