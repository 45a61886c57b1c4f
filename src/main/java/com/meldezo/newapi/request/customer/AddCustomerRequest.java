/*
 * Builds a new-customer request on top of BaseNetRequest: a broker, remark fields, gender, level,
 * check-in time and a list of CustomerRequirement entries, each set and read through plain
 * accessors.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetRequest;

import java.util.List;

public class AddCustomerRequest extends BaseNetRequest {
    /**
     * An int here, whereas the follow, detail and list requests in this package hold BrokerId as a
     * String.
     */
    private int BrokerId;
    private String RemarkInfo;
    private String RemarkName;
    private String RemarkTel;
    private int Gender;
    private int CustomerLevel;
    /**
     * A String here, while CustomerRequirement keeps its own CheckinTime as an Integer; nothing
     * here converts one into the other.
     */
    private String CheckinTime;
    private List<CustomerRequirement> CustomerRequirementList;

    public String getCheckinTime() {
        return CheckinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.CheckinTime = checkinTime;
    }

    public String getRemarkTel() {
        return RemarkTel;
    }

    public void setRemarkTel(String RemarkTel) {
        this.RemarkTel = RemarkTel;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public int getCustomerLevel() {
        return CustomerLevel;
    }

    public void setCustomerLevel(int CustomerLevel) {
        this.CustomerLevel = CustomerLevel;
    }

    public String getRemarkInfo() {
        return RemarkInfo;
    }

    public void setRemarkInfo(String remarkInfo) {
        this.RemarkInfo = remarkInfo;
    }

    public String getRemarkName() {
        return RemarkName;
    }

    public void setRemarkName(String RemarkName) {
        this.RemarkName = RemarkName;
    }

    public List<CustomerRequirement> getCustomerRequirementList() {
        return CustomerRequirementList;
    }

    public void setCustomerRequirementList(List<CustomerRequirement> CustomerRequirementList) {
        // Keeps the caller's list reference without copying, so entries added to that list
        // afterwards become part of this request; it stays null until set.
        this.CustomerRequirementList = CustomerRequirementList;
    }
}
