/*
 * Holds check-in rules, ids, a range and coordinates as strings. The photo flag defaults to true,
 * and a mutable list holds the sign check types. The companion constants name three check kinds.
 */
package com.welvilia.data.bean

class CheckBean {
    companion object {
        const val INNER_SIGN = 101
        const val SEE_HOUSE = 1033
        const val OUT_SIGN = 102
    }

    var ruleWork: String? = null
    var ruleWorkOff: String? = null
    var onWorkId: Long? = null
    var range: String? = null
    var onSeeHouseId: Long? = null
    var lng: String? = null
    var lat: String? = null
    var isNeedPhoto: Boolean = true
    var checkTypeList: MutableList<SignCheckType> = ArrayList()
}
