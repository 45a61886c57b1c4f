/*
 * Holds account, password, code and mobile strings on top of BaseNetRequest for one request; the
 * accessors store and return values with no processing.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

/**
 * @package：com.meldezo.newapi.request.common
 */
public class ResetPwdRequest extends BaseNetRequest {

    /**
     * All four fields start null, and nothing here checks that they are set or consistent with
     * each other.
     */
    private String Account;
    private String Password;
    private String Code;
    private String Mobile;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
