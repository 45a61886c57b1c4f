/*
 * Holds a customer id and a Cid; both are reference types and stay null until set.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class GetUnreadRequest extends BaseNetRequest{
    private Long CustId;
    private String Cid;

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
}
