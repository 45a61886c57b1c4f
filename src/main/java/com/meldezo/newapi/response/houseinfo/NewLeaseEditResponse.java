/*
 * Extends the shared house-edit fill-back data with fields for leases only: agency fee, urgent
 * flag, lease-period and payment codes, deposit, decoration text and unit ID. The inherited
 * getters still supply building, layout, price and images, so one instance holds both sets.
 */
package com.meldezo.newapi.response.houseinfo;

public class NewLeaseEditResponse extends NewHouseEditResponse {

    /**
     * IsAgencyFee	是否中介费
     */
    private Boolean IsAgencyFee;
    /**
     * IsUrgently	紧急出租
     */
    private Boolean IsUrgently;
    /**
     * LeaseWay	可租时间
     */
    private Integer LeaseWay;
    /**
     * LeasePayWay	付款方式
     */
    private Integer LeasePayWay;
    /**
     * Bail	押金
     */
    private Integer Bail;
    /**
     * HouseFixing	装修情况
     */
    private String HouseFixing;

    /**
     * UnitId 单元ID
     */
    private Integer UnitId;

    /**
     * Like the inherited flags, these are Boolean, so null means unset and must be handled before
     * unboxing.
     */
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

    /**
     * LeaseWay and LeasePayWay hold codes as Integer, not display names.
     */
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

    /**
     * Bail is an Integer here, while NewLeaseHouseDetailInfo keeps Bail as a String, so a value
     * cannot pass between the two without conversion.
     */
    public Integer getBail() {
        return Bail;
    }

    public void setBail(Integer bail) {
        Bail = bail;
    }

    public String getHouseFixing() {
        return HouseFixing;
    }

    public void setHouseFixing(String houseFixing) {
        HouseFixing = houseFixing;
    }

    /**
     * UnitId is an Integer, while the inherited BuildingId is a Long.
     */
    public Integer getUnitId() {
        return UnitId;
    }

    public void setUnitId(Integer unitId) {
        UnitId = unitId;
    }
}
