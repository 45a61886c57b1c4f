/*
 * Holds one integer request id on the base net request, and it reads as 0 until set.
 */
package com.meldezo.newapi.request.housereq;

import com.meldezo.newapi.base.BaseNetRequest;

public class RobUserRequest extends BaseNetRequest{
    private int ReqId;

    public int getReqId() {
        return ReqId;
    }

    public void setReqId(int reqId) {
        ReqId = reqId;
    }
}
