/*
 * Carries a message: a customer id, the message text, a platform, a To target, a city and a
 * connection id. All six fields are references that start as null.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class SendMsgRequest extends BaseNetRequest {
    private Long CustId;
    private String Info;//消息内容
    private String Platform;
    private String To;//发送给
    private String City;
    private String ConectionId;//链接id

    /**
     * Overrides the base getter, so code that reads the platform through the base type gets this
     * class's own Platform field.
     */
    @Override
    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
        To = to;
    }

    public Long getCustId() {
        return CustId;
    }

    public void setCustId(Long custId) {
        CustId = custId;
    }

    public String getConectionId() {
        return ConectionId;
    }

    public void setConectionId(String conectionId) {
        ConectionId = conectionId;
    }

    /**
     * Overrides the base getter, so a read through the base type returns this class's City field.
     */
    @Override
    public String getCity() {
        return City;
    }

    /**
     * Overrides the base setter, so a city set through the base type is stored in this class's
     * City field, where getCity reads it.
     */
    @Override
    public void setCity(String city) {
        City = city;
    }
}
