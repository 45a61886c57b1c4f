/*
 * Holds option lists for house forms, some as plain strings and others as valueBean entries. Every
 * list starts null, so callers must check each one before reading it.
 */
package com.welvilia.data.bean

import java.util.ArrayList

class HousePullList {

    /**
     * 委托方式
     */          
    var propertyTrust: ArrayList<valueBean>? = null
    /**
     * 看房方式
     */          
    var propertyLook: ArrayList<valueBean>? = null
    var proFamilyIncome: ArrayList<valueBean>? = null
    var usageTypes: ArrayList<valueBean>? = null
    var houseDatas: ArrayList<String>? = null
              
    var propertyOwn: ArrayList<String>? = null
    /**
     * 是否购房
     */          
    var propertyBuy: ArrayList<String>? = null//是否购房（住宅）（委托）


    var propertyOccupy: ArrayList<String>? = null//房子是否空置（住宅）（委托）
    
    var propertyDecoration: ArrayList<String>? = null
    /**
     * 房源来源
     */          
    var propertySource: ArrayList<valueBean>? = null

    var propertyDirection: ArrayList<String>? = null
    /**
     * 房源类型
     */          
    var propertyType: ArrayList<valueBean>? = null

    var propertyCommission: ArrayList<String>? = null

    var propertyFurniture: ArrayList<String>? = null

    /**
     * 居住目的
     */          
    var proSellPurpose: ArrayList<valueBean>? = null

    /**
     * Tax options use valueBean entries, whereas direction, commission and furniture options are
     * plain strings.
     */
    var propertyTax: ArrayList<valueBean>? = null
    /**
     * 楼层
     */          
    var propertyFloor: ArrayList<String>? = null

    var propertyElectric: ArrayList<String>? = null


    /**
     * One option entry with a numeric id, a uuid and a value, all nullable and null until set.
     */
    class valueBean {
        var configId: Long? = null
        var configUuid: String? = null
        var configValue: String? = null
    }
}
