/*
 * One serializable customer record. Every value is held as a String, including price, square, ids
 * and delegate time, so no numeric or date parsing or formatting happens here.
 */
package com.welvilia.data.bean;

import java.io.Serializable;

/**
 * An instance holds a single record, not a collection.
 */
public class TouristsBeanList implements Serializable {

    private String customerId;
    /**
     * price and square are text, so comparing or sorting them orders by characters: "900" sorts
     * after "1000".
     */
    private String price;
    private String address;
    private String contactName;
    private String customerUuid;
    /**
     * isPrivateString and recommend are strings rather than booleans, so callers must test their
     * content, including null when unset, instead of reading a flag.
     */
    private String isPrivateString;
    private String square;
    private String recommend;
    private String deptName1;
    /**
     * Kept as whatever text was set; nothing here parses it as a date.
     */
    private String delegateTime;
    private String employeeName1;
    private String tradeType;

    public String getEmployeeName1() {
        return employeeName1;
    }

    public void setEmployeeName1(String employeeName1) {
        this.employeeName1 = employeeName1;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getIsPrivateString() {
        return isPrivateString;
    }

    public void setIsPrivateString(String isPrivateString) {
        this.isPrivateString = isPrivateString;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getDeptName1() {
        return deptName1;
    }

    public void setDeptName1(String deptName1) {
        this.deptName1 = deptName1;
    }

    public String getDelegateTime() {
        return delegateTime;
    }

    public void setDelegateTime(String delegateTime) {
        this.delegateTime = delegateTime;
    }
}
