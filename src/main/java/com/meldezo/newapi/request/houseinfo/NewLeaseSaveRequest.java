/*
 * Extends the house save payload with lease terms: a unit id, term, payment way, deposit,
 * agency-fee and urgency flags, and a list of configuration ids. Every setter stores its argument
 * unchanged, so a field that is never set stays null.
 */
package com.meldezo.newapi.request.houseinfo;

import java.util.List;

public class NewLeaseSaveRequest extends NewHouseSaveRequest {

    /**
     * UnitId is an Integer, while the inherited HouId and BuildingId are Long; nothing here
     * converts between them.
     */
    private Integer UnitId;

    /**
     * 租期
     */
    private Integer LeaseWay;

    /**
     * 付租方式
     */
    private Integer LeasePayWay;

    /**
     * 押金
     */
    private Integer Bail;

    /**
     * Boolean wrapper, so it has three states: true, false, or null when never set.
     */
    private Boolean IsAgencyFee;

    /**
     * 房源配置
     */
    private List<Integer> HouseFixings;

    /**
     * Also a Boolean wrapper: null, false and true are all distinct values here.
     */
    private Boolean IsUrgently;

    public List<Integer> getHouseFixings() {
        return HouseFixings;
    }

    /**
     * Stores the caller's list itself, so later edits to it show here; null and an empty list are
     * kept as given.
     */
    public void setHouseFixings(List<Integer> houseFixings) {
        HouseFixings = houseFixings;
    }

    public Integer getUnitId() {
        return UnitId;
    }

    public void setUnitId(Integer unitId) {
        UnitId = unitId;
    }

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

    public Integer getBail() {
        return Bail;
    }

    public void setBail(Integer bail) {
        Bail = bail;
    }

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
}
