package com.meldezo.newapi.request.activity;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 上传经纪人拟参加活动的房源请求（activity/uploadActivityHouse）
 */
public class UploadActivityHouseRequest extends BaseJavaRequest {
    private String area;
    private String brokerId;
    private String brokerMobilePhone;
    private String brokerName;
    private String estateName;
    private String houseCode;
    private String houseId;
    private String storeName;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerMobilePhone() {
        return brokerMobilePhone;
    }

    public void setBrokerMobilePhone(String brokerMobilePhone) {
        this.brokerMobilePhone = brokerMobilePhone;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
