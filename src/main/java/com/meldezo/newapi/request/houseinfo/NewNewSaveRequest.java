/*
 * Extends the house save payload with new-house fields: a type code, free-duty and urgent-sale
 * flags, a delivery date and a house number. The two Boolean flags are declared again in
 * NewTradeSaveRequest rather than shared through the common parent.
 */
package com.meldezo.newapi.request.houseinfo;

/**
 * @Description:新房保存
 */

public class NewNewSaveRequest extends NewHouseSaveRequest {

    /**
     * 楼盘类型
     */
    private Integer NewHouseType;
    /**
     * 是否免佣 false-否，true-是
     */
    private Boolean IsFreeDuty;
    /**
     * 是否急售 false-否，true-是
     */
    private Boolean IsUrgentSale;
    /**
     * 交付日期
     */
    private String DeliveryDate;
    /**
     * 幢室号
     */
    private String HouseNo;

    public Integer getNewHouseType() {
        return NewHouseType;
    }

    public void setNewHouseType(Integer newHouseType) {
        NewHouseType = newHouseType;
    }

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

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    /**
     * Kept as text with no parsing or format check, so any string, including an empty one, is
     * stored verbatim.
     */
    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

}
