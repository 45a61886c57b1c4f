/*
 * Bundles the arguments for a call-back request: business and contact uuids, phone type, caller,
 * bcId and call-back type. Each starts from a default, so a freshly built instance has no null
 * fields.
 */
package com.welvilia.data.bean;

/**
 * 回访参数
 */

public class ReturnCallParams {
    /**
     * String fields start empty rather than null and bcId starts at 0L, so the getters return
     * non-null values unless a setter is handed null.
     */
    private String businessUuid = "";
    private String businessType = "property";
    private String contactUuid = "";
    private String phoneType = "";
    private String caller = "";
    private Long bcId = 0L;
    private int callBackType = 1;

    public ReturnCallParams() {
    }

    public int getCallBackType() {
        return callBackType;
    }

    /**
     * @param callBackType 电话回访类型（默认为1）
     */
    public void setCallBackType(int callBackType) {
        this.callBackType = callBackType;
    }

    public String getBusinessUuid() {
        return businessUuid;
    }

    public void setBusinessUuid(String businessUuid) {
        this.businessUuid = businessUuid;
    }

    /**
     * @return 房源类型，默认 property
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;

    }

    public String getContactUuid() {
        return contactUuid;
    }

    public void setContactUuid(String contactUuid) {
        this.contactUuid = contactUuid;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public Long getBcId() {
        return bcId;
    }

    /**
     * Accepts null because bcId is a boxed Long; unboxing getBcId() afterwards would then throw
     * NullPointerException.
     */
    public void setBcId(Long bcId) {
        this.bcId = bcId;
    }
}
