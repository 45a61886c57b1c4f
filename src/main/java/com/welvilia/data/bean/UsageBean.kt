/*
 * Adapts a configuration entry into a bottom-sheet item whose title is its configValue.
 */
package com.welvilia.data.bean

import unnamed.BottomSheetItem

class UsageBean : BottomSheetItem {

    var configValue: String? = null
    val configUuid: String? = null
    val configId: Long? = null

    constructor() : super(null)
    constructor(title : String) : super(title){
        this.configValue = title
    }

    /**
     * Returns an empty string when configValue is null, as after the no-arg constructor, so the
     * title is never null.
     */
    override fun getTitle(): String {
        return if (configValue == null) "" else configValue!!
    }
}
