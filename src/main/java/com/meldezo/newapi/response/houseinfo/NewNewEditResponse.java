/*
 * Extends the shared house-edit fill-back data with fields for new homes: building number,
 * new-house type code, delivery date, and urgent-sale and special-price flags.
 */
package com.meldezo.newapi.response.houseinfo;

public class NewNewEditResponse extends NewHouseEditResponse {

    /**
     * New.BaseInfo.HouseNo	  楼栋号
     * */
    private String HouseNo;

    /**
     * New.BaseInfo.NewHouseType  新房子类型
     * */
    private Integer NewHouseType;

    /**
     * New.BaseInfo.DeliveryDate 入伙时间
     * */
    private String DeliveryDate;

    /**
     * New.BaseInfo.IsUrgentSale  是否急售
     * */
    private Boolean IsUrgentSale;

    /**
     * New.BaseInfo.IsFreeDuty 是否特价
     * */
    private Boolean IsFreeDuty;

    public Integer getNewHouseType() {
        return NewHouseType;
    }

    public void setNewHouseType(Integer newHouseType) {
        NewHouseType = newHouseType;
    }

    /**
     * HouseNo is a String, so building numbers keep any letters or leading zeros given to the
     * setter.
     */
    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    /**
     * DeliveryDate is stored as plain text; no date parsing or format check happens here.
     */
    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    /**
     * IsUrgentSale and IsFreeDuty are declared here and again in NewTradeEditResponse, not in the
     * shared parent, so a change to one class does not reach the other.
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
