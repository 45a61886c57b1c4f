/*
 * Pairs a floor count that defaults to zero with an optional list of building unit names.
 */
package com.welvilia.data.bean

class TotalFloorBean {
    var totalFloor: Int = 0
    var buildingUnit: ArrayList<String>? = null
}
