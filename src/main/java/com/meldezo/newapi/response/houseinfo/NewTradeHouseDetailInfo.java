/*
 * Holds the sale-specific flags of a resale house's detail view, on top of the fields inherited
 * from NewBaseDetailHouseInfo. Every flag here is a primitive boolean, so a flag that was never
 * set reads as false.
 */
package com.meldezo.newapi.response.houseinfo;

/**
 * 获取出售房源
 */
public class NewTradeHouseDetailInfo extends NewBaseDetailHouseInfo {

    /**
     * IsHot matches the flag of the same name in NewLeaseHouseDetailInfo but is declared
     * separately in each class.
     */
    private boolean IsHot;
    /**
     * 是否可免税
     */
    private boolean IsTaxless;
    /**
     * 是否急售
     */
    private boolean IsUrgentSale;
    /**
     * 是否满五年
     */
    private boolean IsFullFive;
    /**
     * 是否唯一住房
     */
    private boolean IsOnly;
    /**
     * 是否有钥匙
     */
    private boolean HasKey;
    /**
     * 是否独家
     */
    private boolean IsExclusive;
    /**
     * 是否有车位
     */
    private boolean HasParking;

    /**
     * Returns false both when the house is marked not tax-free and when the flag was never set.
     */
    public boolean getIsTaxless() {
        return IsTaxless;
    }

    public void setIsTaxless(boolean isTaxless) {
        IsTaxless = isTaxless;
    }

    public boolean getIsUrgentSale() {
        return IsUrgentSale;
    }

    public void setIsUrgentSale(boolean urgentSale) {
        IsUrgentSale = urgentSale;
    }

    public boolean getIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean isHot) {
        IsHot = isHot;
    }

    public boolean getIsFullFive() {
        return IsFullFive;
    }

    public void setIsFullFive(boolean fullFive) {
        IsFullFive = fullFive;
    }

    public boolean getIsOnly() {
        return IsOnly;
    }

    public void setIsOnly(boolean only) {
        IsOnly = only;
    }

    /**
     * HasKey and HasParking use getters with an is prefix, while the other flags here use get;
     * callers must use each name as it stands.
     */
    public boolean isHasKey() {
        return HasKey;
    }

    public void setHasKey(boolean hasKey) {
        HasKey = hasKey;
    }

    public boolean getIsExclusive() {
        return IsExclusive;
    }

    public void setIsExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }

    public boolean isHasParking() {
        return HasParking;
    }

    public void setHasParking(boolean hasParking) {
        HasParking = hasParking;
    }
}
