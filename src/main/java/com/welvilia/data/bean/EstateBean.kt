/*
 * Plain holder for an estate's ids, names and rule strings; ids default to 0, text fields to null.
 */
package com.welvilia.data.bean

class EstateBean {
    var areaId: Long = 0L

    var areaName: String? = null

    //房号规则
    var roomRule: String? = null

    var estateName: String? = null

    var districtName: String? = null

    //建造年代
    var completeYear: String? = null

    //楼栋规则
    var buildingRule: String? = null

    var propertyUsageId: Long = 0L

    var estateId: Long = 0L

    var districtId: Long = 0L

}
