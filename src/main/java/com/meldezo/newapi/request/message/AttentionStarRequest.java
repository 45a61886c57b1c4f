/*
 * Carries a customer id and a Cid. Both are reference types, so either one can be left null.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class AttentionStarRequest extends BaseNetRequest {
    private Long CustId;
    private String Cid;

    public Long getCustId() {
        return CustId;
    }

    /**
     * Any Long is kept as given, including null.
     */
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
