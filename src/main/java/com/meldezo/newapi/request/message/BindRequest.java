/*
 * Carries a customer id, a Cid, a version string and an unbind flag. Every field is boxed or a
 * String, so each one stays null until its setter runs.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class BindRequest extends BaseNetRequest{
    private Long CustId; //经纪人id
    private String Cid;
    private String Version; //版本号
    private Boolean IsUnbind; //是否是解绑

    public Long getCustId() {
        return CustId;
    }

    public void setCustId(Long custId) {
        CustId = custId;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it in a condition without a check throws
     * NullPointerException.
     */
    public Boolean getIsUnbind() {
        return IsUnbind;
    }

    public void setIsUnbind(Boolean isUnbind) {
        IsUnbind = isUnbind;
    }
}
