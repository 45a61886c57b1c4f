/*
 * Extends SendMsgRequest, so it inherits every message field and adds an int Type, which is 0 when
 * unset, and a String HouId.
 */
package com.meldezo.newapi.request.message;

public class SendHouseRequest extends SendMsgRequest{
    private int Type;
    private String HouId;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getHouId() {
        return HouId;
    }

    public void setHouId(String houId) {
        HouId = houId;
    }
}
