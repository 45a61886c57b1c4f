/*
 * Extends the house save payload with two Boolean flags, the same pair that NewNewSaveRequest
 * declares. Both are wrappers, so null, false and true are distinct, and each setter stores its
 * argument unchanged.
 */
package com.meldezo.newapi.request.houseinfo;

/**
 * @Description:二手房保存
 */

public class NewTradeSaveRequest extends NewHouseSaveRequest {

    /**
     * 是否免佣 false-否，true-是
     */
    private Boolean IsFreeDuty;
    /**
     * 是否急售 false-否，true-是
     */
    private Boolean IsUrgentSale;

    public Boolean getIsFreeDuty() {
        return IsFreeDuty;
    }

    public void setIsFreeDuty(Boolean isFreeDuty) {
        IsFreeDuty = isFreeDuty;
    }

    public Boolean getIsUrgentSale() {
        return IsUrgentSale;
    }

    public void setIsUrgentSale(Boolean isUrgentSale) {
        IsUrgentSale = isUrgentSale;
    }
}
