/*
 * Result holder pairing a department list with a house list.
 */
package com.welvilia.data.bean

/**
 * 可传递分店的房源（客源）查询
 *
 */
class DepartmentHouseList {

    var department: List<DepartmentBean>? = null
    var houseList: List<RelevantHouseList>? = null

}
