/*
 * Repeats the Phone, Op and Account fields of GetSmsCodeRequest and adds a Code string, all on top
 * of BaseNetRequest, with plain accessors.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class ValidSmsCodeRequest extends BaseNetRequest {

    private String Phone;
    private String Code;
    /**
     * Primitive int, so Op reads 0 unless setOp assigns another value.
     */
    private int Op;
    private String Account;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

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
