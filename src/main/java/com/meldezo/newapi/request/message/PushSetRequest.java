/*
 * Carries a Cid and a flag for closing notifications. The flag is a Boolean, so besides true or
 * false it can also be null.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class PushSetRequest extends BaseNetRequest{
    private String Cid;
    private Boolean IsClose;  //是否关闭通知

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    public Boolean getIsClose() {
        return IsClose;
    }

    public void setIsClose(Boolean isClose) {
        IsClose = isClose;
    }
}
