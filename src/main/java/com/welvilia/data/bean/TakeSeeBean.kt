/*
 * The district list starts null, which is not the same as empty.
 */
package com.welvilia.data.bean

/**
 * 带看关联页的筛选数据：区域列表，顺序与区域菜单一致。
 */
class TakeSeeBean {
    var district: List<DistrictBean>? = null
}
