/*
 * Extends BaseNetRequest with a single Cid string, stored and returned unchanged.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class LogoutRequest extends BaseNetRequest{
    private String Cid;


    public String getCid() {
        return Cid;
    }

    public void setCid(String Cid) {
        this.Cid = Cid;
    }
}
