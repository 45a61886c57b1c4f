package com.welvilia.data.bean

import unnamed.BottomSheetItem

/**
 * 员工（common/getEmployeeList 的一项），也是员工选择菜单的一项，菜单显示 name。
 * The one-argument constructor builds a menu entry such as "不限" with no employee behind it.
 */
class EmployeeBean : BottomSheetItem {

    constructor() : super(null)

    constructor(title: String) : super(title) {
        this.name = title
    }

    var employeeId: String? = null

    var empUuid: String? = null

    var name: String? = null

    /**
     * A null name shows as an empty title.
     */
    override fun getTitle(): String {
        return name ?: ""
    }
}
