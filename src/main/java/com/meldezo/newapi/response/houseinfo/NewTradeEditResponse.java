/*
 * Extends the shared house-edit fill-back data with two resale flags, urgent sale and special
 * price.
 */
package com.meldezo.newapi.response.houseinfo;

public class NewTradeEditResponse extends NewHouseEditResponse {

    /**
     * IsUrgentSale	是否急售
     */
    private Boolean IsUrgentSale;
    /**
     * IsFreeDuty	是否特价
     */
    private Boolean IsFreeDuty;

    /**
     * Boolean, so null means unset; Boolean.TRUE.equals on the result treats null as false.
     */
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
