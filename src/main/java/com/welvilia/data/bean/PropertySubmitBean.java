package com.welvilia.data.bean;

/**
 * 房源列表查询参数（property/list 的请求体）：与带看客源列表相同的筛选条件，见 TouristsSubmitBean。
 */
public class PropertySubmitBean extends TouristsSubmitBean {
}
