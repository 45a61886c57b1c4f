/*
 * Adds trade-listing flags and a price unit to the fields inherited from BaseHouseInfo. Each flag
 * is a primitive boolean exposed through Boolean getters and setters, so values are boxed on read
 * and unboxed on write.
 */
package com.meldezo.model.house.trade;

import com.meldezo.model.house.BaseHouseInfo;

public class TradeHouseInfo extends BaseHouseInfo {
	// 是否满五
	private boolean IsFullFive;
	/**
	 * Stored and returned as given, and null until setPriceUnit is called.
	 */
	private String PriceUnit;
	// 是否唯一
	private boolean IsOnly;
	// 是否带钥匙
	private boolean HasKey;
	// 是否有车位
	private boolean HasParking;
	// 是否独家
	private boolean IsExclusive;
	// 是否免税
	private boolean IsTaxless;

	/**
	 * Starts false, like the other flags, until its setter runs.
	 */
	private boolean IsUrgentSale;

	/**
	 * Boxes the field, so the result is never null and an unset flag reads false.
	 */
	public Boolean getIsTaxless() {
		return IsTaxless;
	}

	/**
	 * Unboxes the argument, so passing null throws NullPointerException instead of clearing the
	 * flag.
	 */
	public void setIsTaxless(Boolean isTaxless) {
		this.IsTaxless = isTaxless;
	}

	public Boolean getIsExclusive() {
		return IsExclusive;
	}

	public void setIsExclusive(Boolean isExclusive) {
		this.IsExclusive = isExclusive;
	}

	public Boolean getHasParking() {
		return HasParking;
	}

	public void setHasParking(Boolean hasParking) {
		this.HasParking = hasParking;
	}

	public Boolean getIsOnly() {
		return IsOnly;
	}

	public void setIsOnly(Boolean isOnly) {
		this.IsOnly = isOnly;
	}

	public Boolean getIsFullFive() {
		return IsFullFive;
	}

	public void setIsFullFive(Boolean isFullFive) {
		this.IsFullFive = isFullFive;
	}

	public Boolean getHasKey() {
		return HasKey;
	}

	public void setHasKey(Boolean hasKey) {
		this.HasKey = hasKey;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.PriceUnit = priceUnit;
	}

	public Boolean getIsUrgentSale() {
		return IsUrgentSale;
	}

	public void setIsUrgentSale(Boolean isUrgentSale) {
		IsUrgentSale = isUrgentSale;
	}

}
