/*
 * Carries a Cid, a customer id, a label and a type. CustId and Type are primitives that default to
 * 0, while Cid and Label stay null until set.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class AttentionRequest extends BaseNetRequest{
    private String Cid;
    private long CustId;
    private String Label;//标签
    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public long getCustId() {
        return CustId;
    }

    /**
     * Takes a primitive long, so passing a null Long unboxes and throws NullPointerException.
     */
    public void setCustId(long custId) {
        CustId = custId;
    }
}
