package com.welvilia.data.bean

/**
 * 带看筛选中的一个区域：选中后其 id 作为查询参数 districtId。
 */
class DistrictBean {
    var districtId: String? = null
}
