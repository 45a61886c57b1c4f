/*
 * Holds six free-text description fields for a house. Setters store whatever they are given,
 * including null. Every getter swaps a null field for an empty string, so callers reading through
 * getters never see null; for example, after setRemark(null), getRemark() returns "".
 */
package com.meldezo.newapi.response.houseinfo.bean;

import java.io.Serializable;

public class NewHouseDesBean implements Serializable {
    private String SellReason;
    private String SchoolDescription;
    private String FeeDescription;
    private String RoomDescription;
    private String Remark;
    private String SpecialDescription;

    public String getSellReason() {
        // Null is mapped to "" only on read; the field itself keeps its null, so any code reading
        // the fields directly still sees it.
        return SellReason == null ? "" : SellReason;
    }

    public void setSellReason(String sellReason) {
        SellReason = sellReason;
    }

    public String getSchoolDescription() {
        return SchoolDescription == null ? "" : SchoolDescription;
    }

    public void setSchoolDescription(String schoolDescription) {
        SchoolDescription = schoolDescription;
    }

    public String getFeeDescription() {
        return FeeDescription == null ? "" : FeeDescription;
    }

    public void setFeeDescription(String feeDescription) {
        FeeDescription = feeDescription;
    }

    /**
     * Same rule as the other getters: null is replaced by "", and a non-null value is returned
     * unchanged, including blank text.
     */
    public String getRoomDescription() {
        return RoomDescription == null ? "" : RoomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        RoomDescription = roomDescription;
    }

    public String getRemark() {
        return Remark == null ? "" : Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSpecialDescription() {
        return SpecialDescription == null ? "" : SpecialDescription;
    }

    public void setSpecialDescription(String specialDescription) {
        SpecialDescription = specialDescription;
    }
}
