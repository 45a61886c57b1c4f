/*
 * Extends HouseEditResponse with new-development fields: trade type, building number, delivery
 * date, and urgent-sale and no-arrears flags. All are boxed types, so unset values read back as
 * null.
 */
package com.meldezo.api.response.house.newhouse;

import com.meldezo.api.response.house.HouseEditResponse;

/**
 * 描述：新盘编辑接口返回类
 */
public class NewEditResponse extends HouseEditResponse {
	/** 新盘交易方式 */
	private Integer NewHouseType;
	/** 楼栋号 */
	private String HouseNo;
	/** 交房日期 */
	private String DeliveryDate;
	/** 是否急售房 */
	private Boolean IsUrgentSale;
	/** 是否无欠费 */
	private Boolean IsFreeDuty;

	public Integer getNewHouseType() {
		return NewHouseType;
	}
	public void setNewHouseType(Integer newHouseType) {
		NewHouseType = newHouseType;
	}
	public String getHouseNo() {
		return HouseNo;
	}
	public void setHouseNo(String houseNo) {
		HouseNo = houseNo;
	}
	/**
	 * The delivery date is kept as a String, so this class does no date parsing or format
	 * checking, and whatever text is set is returned unchanged.
	 */
	public String getDeliveryDate() {
		return DeliveryDate;
	}
	public void setDeliveryDate(String deliveryDate) {
		DeliveryDate = deliveryDate;
	}
	public Boolean getIsUrgentSale() {
		return IsUrgentSale;
	}
	public void setIsUrgentSale(Boolean isUrgentSale) {
		IsUrgentSale = isUrgentSale;
	}
	public Boolean getIsFreeDuty() {
		return IsFreeDuty;
	}
	public void setIsFreeDuty(Boolean isFreeDuty) {
		IsFreeDuty = isFreeDuty;
	}
}
