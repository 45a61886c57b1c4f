/*
 * Gathers one customer's details: integer ids, level and gender codes, three remark strings and
 * four lists of requirement, house-requirement, publish and call-log records. Level and gender are
 * stored as raw ints and are turned into CustomerLevelEnum and GenderEnum only when the find
 * methods are called. Apart from those two methods, every accessor just reads or writes its field,
 * on top of the BaseNetResponse fields.
 */
package com.meldezo.newapi.response.customer;

import com.meldezo.model.customer.CallLog;
import com.meldezo.model.customer.CustomerPublish;
import com.meldezo.model.customer.CustomerReq;
import com.meldezo.model.customer.CustomerRequirementEditModel;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.CustomerLevelEnum;
import com.meldezo.newapi.common.enums.GenderEnum;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object succeeds only if every object actually held in the four lists
 * is serializable too; otherwise writeObject throws NotSerializableException. No serialVersionUID
 * is declared, so the JVM derives one from the class shape and any field change alters it.
 */
public class GetCustomerDetailResponse extends BaseNetResponse implements Serializable {
    /**
     * 获取或设置 Id
     */
    private int Id;
    /**
     * 获取或设置 CustomerId
     */
    private int CustomerId;
    /**
     * 获取或设置 CustomerLevel
     */
    private int CustomerLevel;
    /**
     * 获取或设置 RemarkInfo
     */
    private String RemarkInfo;
    /**
     * 获取或设置 RemarkName
     */
    private String RemarkName;
    /**
     * 获取或设置 RemarkTel
     */
    private String RemarkTel;
    /**
     * 获取或设置 Gender
     */
    private int Gender;

    /**
     * These four lists are null until their setters run, and getters return the stored list
     * itself, not a copy, so callers should check for null before iterating.
     */
    private ArrayList<CustomerRequirementEditModel> CustomerRequirementList;
    private ArrayList<CustomerReq> HouseReqList;
    private ArrayList<CustomerPublish> PublishList;
    private ArrayList<CallLog> CallLogList;

    /**
     * 获取或设置 Id
     */
    public int getId() {
        return Id;
    }

    /**
     * 获取或设置 Id
     */
    public void setId(int id) {
        Id = id;
    }

    /**
     * 获取或设置 CustomerId
     */
    public int getCustomerId() {
        return CustomerId;
    }

    /**
     * 获取或设置 CustomerId
     */
    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    /**
     * 获取或设置 CustomerLevel
     */
    public int getCustomerLevel() {
        // Raw level code; an int field defaults to 0, so 0 comes back when no level was set.
        return CustomerLevel;
    }


    /**
     * Converts the stored level code on each call, so a later setCustomerLevel is reflected at
     * once; the result for a code with no matching constant is whatever CustomerLevelEnum.find
     * returns.
     */
    public CustomerLevelEnum findCustomerLevelEnum(){
        return CustomerLevelEnum.find(getCustomerLevel());
    };

    /**
     * 获取或设置 CustomerLevel
     */
    public void setCustomerLevel(int customerLevel) {
        CustomerLevel = customerLevel;
    }

    /**
     * 获取或设置 RemarkInfo
     */
    public String getRemarkInfo() {
        return RemarkInfo;
    }

    /**
     * 获取或设置 RemarkInfo
     */
    public void setRemarkInfo(String remarkInfo) {
        RemarkInfo = remarkInfo;
    }

    /**
     * 获取或设置 RemarkName
     */
    public String getRemarkName() {
        return RemarkName;
    }

    /**
     * 获取或设置 RemarkName
     */
    public void setRemarkName(String remarkName) {
        RemarkName = remarkName;
    }

    /**
     * 获取或设置 RemarkTel
     */
    public String getRemarkTel() {
        return RemarkTel;
    }

    /**
     * 获取或设置 RemarkTel
     */
    public void setRemarkTel(String remarkTel) {
        RemarkTel = remarkTel;
    }

    /**
     * 获取或设置 Gender
     */
    public int getGender() {
        return Gender;
    }


    /**
     * Same pattern as findCustomerLevelEnum: GenderEnum.find is applied to the raw Gender int
     * every time, with nothing cached.
     */
    public GenderEnum findGenderEnum(){
        return GenderEnum.find(getGender());
    };

    /**
     * 获取或设置 Gender
     */
    public void setGender(int gender) {
        Gender = gender;
    }

    public ArrayList<CustomerRequirementEditModel> getCustomerRequirementList() {
        return CustomerRequirementList;
    }

    public void setCustomerRequirementList(ArrayList<CustomerRequirementEditModel> customerRequirementList) {
        CustomerRequirementList = customerRequirementList;
    }

    public ArrayList<CustomerReq> getHouseReqList() {
        return HouseReqList;
    }

    public void setHouseReqList(ArrayList<CustomerReq> houseReqList) {
        HouseReqList = houseReqList;
    }

    public ArrayList<CustomerPublish> getPublishList() {
        return PublishList;
    }

    public void setPublishList(ArrayList<CustomerPublish> publishList) {
        PublishList = publishList;
    }

    public ArrayList<CallLog> getCallLogList() {
        return CallLogList;
    }

    public void setCallLogList(ArrayList<CallLog> callLogList) {
        CallLogList = callLogList;
    }
}
