package com.welvilia.data.bean

/**
 * 区域（common/getAllDistrict 的一项）。businessAreaBeanList is filled on the client from
 * common/getArea?districtId=, with a "不限" entry first.
 */
class CityAreaBean {
    var districtId: String? = null
    var districtName: String? = null
    var businessAreaBeanList: List<BusinessAreaBean>? = null
}
