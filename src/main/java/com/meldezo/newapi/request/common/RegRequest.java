/*
 * Gathers phone, code, password, customer name and a Type number on top of BaseNetRequest; each
 * accessor pair simply stores or returns its field.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class RegRequest extends BaseNetRequest {

    /**
     * Boxed Integer, so an unset Type stays null rather than 0; unboxing getType into an int in
     * that state throws NullPointerException.
     */
    private Integer Type;
    private String Phone;
    private String Code;
    private String Password;
    private String CustName;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }
}
