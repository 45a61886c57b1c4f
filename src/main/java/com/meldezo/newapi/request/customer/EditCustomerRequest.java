/*
 * Carries an edit to an existing customer on top of BaseNetRequest: ids for broker, customer and
 * relationship, remark fields, gender, level and an ArrayList of CustomerRequirementEditModel
 * entries. The accessors pass values through, except getRelationshipId, which substitutes a fixed
 * value.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.model.customer.CustomerRequirementEditModel;
import com.meldezo.newapi.base.BaseNetRequest;

import java.util.ArrayList;

public class EditCustomerRequest extends BaseNetRequest {
    private int BrokerId;
    private int CustomerId;
    private int RelationshipId;
    private String RemarkInfo;
    private int Gender;
    private int CustomerLevel;
    private String RemarkName;
    private String RemarkTel;
    /**
     * Declared as ArrayList, not List, so the setter accepts only that concrete type; the
     * reference is stored without copying and is null until set.
     */
    private ArrayList<CustomerRequirementEditModel> CustomerRequirementList;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    /**
     * Maps every non-positive id to -1, so the default 0, a set -3 and a set -1 all read -1, while
     * 5 reads 5; the field itself keeps whatever the setter stored.
     */
    public int getRelationshipId() {
        return RelationshipId > 0 ? RelationshipId : -1;
    }

    public void setRelationshipId(int RelationshipId) {
        this.RelationshipId = RelationshipId;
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

    public ArrayList<CustomerRequirementEditModel> getCustomerRequirementList() {
        return CustomerRequirementList;
    }

    public void setCustomerRequirementList(ArrayList<CustomerRequirementEditModel> CustomerRequirementList) {
        this.CustomerRequirementList = CustomerRequirementList;
    }
}
