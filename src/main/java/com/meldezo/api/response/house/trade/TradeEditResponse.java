/*
 * Extends HouseEditResponse with only the urgent-sale and no-arrears flags for a resale listing;
 * both are Boolean objects, so a flag never set reads as null rather than false.
 */
package com.meldezo.api.response.house.trade;

import com.meldezo.api.response.house.HouseEditResponse;

/**
 * 描述：二手房编辑接口的返回类
 */
public class TradeEditResponse extends HouseEditResponse {
	/** 是否急售房 */
	private Boolean IsUrgentSale;
	/** 是否无欠费 */
	private Boolean IsFreeDuty;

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
