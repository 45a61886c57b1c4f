/*
 * Pairs a broker id with a new mobile number on top of BaseNetRequest; both are plain strings, and
 * the setters store them as given without checking format.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetRequest;

/**
 * 修改服务商经纪人的手机号
 */
public class EditMobileRequest extends BaseNetRequest {
    private String BrokerId;
    private String Mobile;

    public String getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(String brokerId) {
        BrokerId = brokerId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
