/*
 * Holds a Name and Pwd pair on top of BaseNetRequest; the setters store the strings exactly as
 * given, with no trimming or checks.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class LoginRequest extends BaseNetRequest {
    private String Name;
    private String Pwd;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String Pwd) {
        this.Pwd = Pwd;
    }
}
