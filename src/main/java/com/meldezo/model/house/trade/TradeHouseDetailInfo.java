/*
 * Extends the shared detail-record base with eight resale yes-no flags, such as tax-free, urgent
 * sale, full five years, keys held and parking.
 */
package com.meldezo.model.house.trade;

import com.meldezo.model.house.BaseDetailHouseInfo;

/**
 * 二手房源公用详细信息
 */
public class TradeHouseDetailInfo extends BaseDetailHouseInfo {
    /**
     * Primitive booleans, so each flag reads false until set and cannot be null.
     */
    private boolean IsTaxless;//免税

    private boolean IsUrgentSale;//急售

    private boolean IsHot;//热销

    private boolean IsFullFive;//满五

    private boolean IsOnly;//唯一

    private boolean HasKey;//有钥匙

    private boolean IsExclusive;//VIP

    private boolean HasParking;//车位

    /**
     * Most flags use get-prefixed getters, which give JavaBeans property names such as isTaxless.
     * HasKey and HasParking use is-prefixed getters, which give hasKey and hasParking. Renaming a
     * getter changes the name a bean-based serializer sees.
     */
    public boolean getIsTaxless() {
        return IsTaxless;
    }

    public void setIsTaxless(boolean taxless) {
        IsTaxless = taxless;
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

    public void setIsHot(boolean hot) {
        IsHot = hot;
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
