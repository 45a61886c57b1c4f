/*
 * Holds the property fields shared by subclasses as mutable properties that are set and read
 * directly, with no behavior. Every field starts null except the three boolean flags, so callers
 * must null-check the other fields before use.
 */
package com.welvilia.data.bean

open class CommonProperty {
    companion object {
        /**
         * Stored as a plain val in the companion object; nothing in this class reads it.
         */
        val serialVersionUID: Long = -2333657529463196662L
    }

    var areaId: Long? = null

    var tradeType: String? = null

    var areaName: String? = null

    var countF: String? = null

    var decoration: String? = null

    var delegateTime: Long? = null

    var delegateType: String? = null

    var delegateTypeId: Long? = null

    var deptId1: Long? = null

    var deptId2: Long? = null

    var deptId3: Long? = null

    var deptName1: String? = null

    var deptName2: String? = null

    var deptName3: String? = null

    var direction: String? = null

    /**
     * Declared open, unlike the other fields, so a subclass can override its getter and setter.
     */
    open var districtId: Long? = null

    var districtName: String? = null

    var employeeId1: Long? = null

    var employeeId2: Long? = null

    var employeeId3: Long? = null

    var employeeName1: String? = null

    var employeeName2: String? = null

    var employeeName3: String? = null

    var familyIncomeId: Long? = null

    var fitment: String? = null

    var lastFollowDate: Long? = null

    var lastFollowUserId: Long? = null

    var peitao: String? = null

    var propertyTypeId: Long? = null

    var roomType: String? = null

    var sellPurposeId: Long? = null

    var sourceChannelId: Long? = null

    var tradeStatus: String? = null

    var usageTypeId: Long? = null

    var commissionType: String? = null

    var payType: String? = null

    /**
     * countT, countW and countY are Int, while countF above is a String.
     */
    var countT: Int? = null

    var countW: Int? = null

    var countY: Int? = null

    /**
     * Stays null until assigned, which is distinct from an empty list.
     */
    var contact: List<ContactsBean.Item>? = null

    /**
     * These flags are non-null and default to false, false and true respectively.
     */
    var isSearchFollowFromDb: Boolean = false
    var isFollowSplitHistory: Boolean = false
    var isSelectWrittenFollow: Boolean = true
}
