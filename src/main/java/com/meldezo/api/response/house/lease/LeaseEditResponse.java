/*
 * Extends HouseEditResponse with the rental fields of a lease listing's edit data: agency-fee and
 * urgent flags, lease way, pay way, bail, fittings and unit. Every property is a boxed type, so a
 * value left unset reads back as null rather than false or zero.
 */
package com.meldezo.api.response.house.lease;

import com.meldezo.api.response.house.HouseEditResponse;

/**
 * 描述：租房编辑接口的返回类
 */
public class LeaseEditResponse extends HouseEditResponse {
	/** 是否可中介费 */
	private Boolean IsAgencyFee;
	/** 是否急租 */
	private Boolean IsUrgently;
	/** 出租方式 */
	private Integer LeaseWay;
	/** 押付方式 */
	private Integer LeasePayWay;
	/** 基础金额 */
	private Integer Bail;
	/** 家电配套 */
	private String HouseFixing;
	/** 单元 */
	private Integer UnitId;

	public Boolean getIsAgencyFee() {
		return IsAgencyFee;
	}
	public void setIsAgencyFee(Boolean isAgencyFee) {
		IsAgencyFee = isAgencyFee;
	}
	public Boolean getIsUrgently() {
		return IsUrgently;
	}
	public void setIsUrgently(Boolean isUrgently) {
		IsUrgently = isUrgently;
	}
	public Integer getLeaseWay() {
		return LeaseWay;
	}
	public void setLeaseWay(Integer leaseWay) {
		LeaseWay = leaseWay;
	}
	public Integer getLeasePayWay() {
		return LeasePayWay;
	}
	public void setLeasePayWay(Integer leasePayWay) {
		LeasePayWay = leasePayWay;
	}
	public Integer getBail() {
		return Bail;
	}
	public void setBail(Integer bail) {
		Bail = bail;
	}
	/**
	 * The fittings come back here as one String, while HouseFixingResponse holds them as a list of
	 * HouseFixing objects.
	 */
	public String getHouseFixing() {
		return HouseFixing;
	}
	public void setHouseFixing(String houseFixing) {
		HouseFixing = houseFixing;
	}
	public Integer getUnitId() {
		return UnitId;
	}
	public void setUnitId(Integer unitId) {
		UnitId = unitId;
	}
}
