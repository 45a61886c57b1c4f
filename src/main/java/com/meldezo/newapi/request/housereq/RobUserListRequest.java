/*
 * Holds one integer request type on the paged base request, and it reads as 0 until set.
 */
package com.meldezo.newapi.request.housereq;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class RobUserListRequest extends BaseNetPageRequest{
    private int ReqType;

    public int getReqType() {
        return ReqType;
    }

    public void setReqType(int reqType) {
        ReqType = reqType;
    }
}
