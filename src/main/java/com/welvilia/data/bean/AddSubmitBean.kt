package com.welvilia.data.bean

/**
 * 新增带看（inspection/add 的请求体）。propertyIds is the chosen property ids, each followed by a
 * comma ("12,34,").
 */
class AddSubmitBean {
    var customerId: String? = null
    var propertyIds: String? = null
    var employeeId: String? = null
    var deptId: String? = null
    var inspectionDate: String? = null
    var tradeType: String? = null
}
