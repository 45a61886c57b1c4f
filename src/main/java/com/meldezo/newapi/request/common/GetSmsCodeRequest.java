/*
 * Carries a phone number, an account and the int Op on top of BaseNetRequest; ValidSmsCodeRequest
 * repeats these three fields and adds Code.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class GetSmsCodeRequest extends BaseNetRequest {
    private String Phone;
    /**
     * Primitive, so it reads 0 if setOp is never called.
     */
    private int Op;
    private String Account;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public int getOp() {
        return Op;
    }

    public void setOp(int op) {
        this.Op = op;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }
}
