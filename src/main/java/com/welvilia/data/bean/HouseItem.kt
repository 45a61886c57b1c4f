/*
 * Carries one house listing: estate, building and unit names, room data, sale and rent prices with
 * their units, a photo url and boolean flags. houseTitle ignores any assigned value; reading it
 * returns ViewUtils2.valueOrDash(estateName).
 */
package com.welvilia.data.bean

import unnamed.ViewUtils2

class HouseItem {

    
    var department1: String? = null
    
    var employee1: String? = null
    
    var equityYear: String? = null
    
    var privy: String? = null
    
    var roomType: String? = null
    
    var sellPrice: Double = 0.toDouble()//出售参数
    
    var sellPriceUnit: String? = null
    
    var focusProperty: Boolean = false
    
    var tradeType: String? = null
    
    var recommend: Boolean = false
    
    var photoUrl: String? = null
    
    var propertyId: Long = 0
              
    var rapidSales: Boolean = false
              
    var photoPermission: Boolean = false
    
    var roomNo: String? = null
    
    var rentPrice: Double = 0.toDouble()//出租参数
    
    var rentPriceUnit: String? = null
    
    var squareString: String? = null
    
    var estateName: String? = null//item小区名称 estateName
    
    var unitName: String? = null
    
    var propertyUuid: String? = null
    
    /**
     * Nullable, unlike the other flags, so null stays distinct from false.
     */
    var propertyVr: Boolean? = null
    
    var buildingName: String? = null
    
    var onlyHouse: Boolean = false

    /**
     * Defaults to the residential label when nothing else is set.
     */
    var usageType: String = "住宅"

    /**
     * 读取时由小区名称生成，不返回设置的值
     */          
    var houseTitle: String? = null
        get() = ViewUtils2.valueOrDash(estateName)
}
