/*
 * Mutable bean, extending CommonProperty, that holds one house listing's details: location, areas,
 * prices and their change times, audit data, listing flags and three save-step flags. Nearly every
 * field is nullable and starts null, so readers must null-check. The exceptions are rentPrice and
 * sellPrice, whose getters turn null into 0.0. The class does not link related fields to each
 * other, so callers must set paired values themselves.
 */
package com.welvilia.data.bean

class HouseResourceDetails : CommonProperty() {
    /**核验次数   */
    var effectiveAudit: Int = 0

    var propertyId: Long? = null
    /**	房源临时tagid   */
    var propertyUuid: String? = null
    var rightsInterests: String? = null
    /**
     * Starts as an empty list rather than null, so it can be iterated at once. It is kept apart
     * from the rightsInterests string, and nothing here fills one from the other.
     */
    var rightsInterestsList: ArrayList<SysField> = ArrayList()
    var houseOrientation: String? = null
    var floor: Int? = null
    var totalFloor: Int? = null
    /**
     * The getter turns a stored null into 0.0, so assigning null and then reading gives 0.0, not
     * null.
     */
    var rentPrice: Double? = null
        get() = if (field == null) 0.0 else field

    /**入住状态   */
    var occupancyType: String? = null
    var rentBasePrice: Double? = null
    var parkType: String? = null
    var parkingFee: Float? = null
    var propertyNo: String? = null

    var settledEnterprise: String? = null
    /**专盘   */
    var recommend: Boolean? = null
    /**是否车位   */
    var park: Boolean? = null
    var sellPriceUnit: String? = null
    /**
     * Same null-to-0.0 getter as rentPrice, so an unset sell price reads as 0.0.
     */
    var sellPrice: Double? = null
        get() = if (field == null) 0.0 else field
    /** 楼栋号  */
    var buildingName: String? = null
    /**
     * Reuses the nested bus-data type from HouseDetailsBean.HouseDetails.
     */
    var busData: List<HouseDetailsBean.HouseDetails.BusDataBean>? = null
    var recordNo: String? = null
    /**委托到期日  */
    var dueTime: Long? = null
    /**是否唯一   */
    var onlyHouse: Boolean? = null
    var credit: Boolean? = null
    var usage2: Float? = null
    var airDelayFee: Float? = null
    var sellUnitPriceChangeTime: Long? = null
    var square: Double? = null
    var sellUnitPrice: Double? = null
    var keyNo: String? = null
    var certificationType: String? = null
    var certificationNo: String? = null
    var furniture: String? = null
    var rentUnitPriceChangeTime: Long? = null
    var internalSquare: Double? = null
    /** 焦点房源  */
    var focusProperty: Boolean? = null
    var clickCount: Int? = null
    var buyTime: Long? = null
    var taxTypeId: Long? = null
    var handOverDate: Long? = null
    var estateId: Long? = null
    var unitName: String? = null
    var remark: String? = null
    var privy: Int? = null
    var rentFreePeriod: String? = null
    var shortestRentalPeriod: String? = null
    var oldSellUnitPrice: Double? = null
    var oldRentUnitPrice: Double? = null
    var collect: String? = null
    var completeYear: Int? = null
    var electric: String? = null
    var photoCount: Int? = null
    var auditDeptId: Long? = null
    var auditDept: String? = null
    /**购买时间String形式   */
    var buyTimeString: String? = null
    var oldSellPrice: Double? = null
    var sellPriceChangeTime: Long? = null
    var usage1: Float? = null
    var equity: Boolean? = null
    /**车位面积   */
    var parkSpace: Float? = null
    var originalPrice: Double? = null
    var delegateNo: String? = null

    var rapidSales: Boolean? = null
    var managementFee: Float? = null
    var usage: String? = null

    //1.保存第一步信息 2.保存第二步信息 3.保存第三步信息
    var isFirstStepCompleted: Boolean = false
    var isSecondStepCompleted: Boolean = false
    var isThirdStepCompleted: Boolean = false
    var recommendSetTime: Long? = null
    var oldRentPrice: Double? = null
    var auditDate: Long? = null
    /**
     * Set separately from auditDate and not derived from it.
     */
    var auditDateStr: String? = null
    var auditEmpId: Long? = null
    var auditEmp: String? = null
    var ownedType: String? = null
    var roomNo: String? = null
    var hfTitle: String? = null
    var hfIntroduce: String? = null
    var hfSalesReason: String? = null
    var hfDecorateDesc: String? = null
    var hfTaxParse: String? = null
    var hfEmpId: Long? = null
    var hfTime: Long? = null
    var rentPriceUnit: String? = null
    var sellBasePrice: Double? = null
    var updatedTime: Long? = null
    var updatedUserId: Long? = null

    var inspectTypeId: Long? = null
    var rentUnitPrice: Double? = null
    /* 【贷款金额】 */
    var loanAmount: Float? = null
    var rentPriceChangeTime: Long? = null
    var equityYear: String? = null
    /** 是否开启互联网销售 */
    var web: Boolean? = null
}
