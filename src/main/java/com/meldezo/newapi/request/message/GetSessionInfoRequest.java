/*
 * Carries a customer id, a Cid, a From value and a clear type. The three reference fields start as
 * null, while ClearType is a primitive int that defaults to 0.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class GetSessionInfoRequest extends BaseNetRequest {
    private Long CustId;
    private String Cid;
    private String From;
    private int ClearType;//清除类型

    public int getClearType() {
        return ClearType;
    }

    /**
     * Any int is accepted here, with no range check.
     */
    public void setClearType(int clearType) {
        ClearType = clearType;
    }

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

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }
}
