/*
 * Describes a business area. Kotlin callers can read areaId and areaUuid through the getters but
 * cannot assign them.
 */
package com.welvilia.data.bean

class BusinessAreaBean {

    var areaName: String? = null
    private var areaId: String? = null
    private var areaUuid: String? = null
    var list: List<Any>? = null

    fun getAreaId(): String? {
        return areaId
    }

    fun getAreaUuid(): String? {
        return areaUuid
    }
}
