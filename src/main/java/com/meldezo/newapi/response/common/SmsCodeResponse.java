/*
 * Carries one ExpireAt value as raw text; nothing here parses it into a time.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.newapi.base.BaseNetResponse;

public class SmsCodeResponse extends BaseNetResponse {

    private String ExpireAt;

    public String getExpireAt() {
        return ExpireAt;
    }

    public void setExpireAt(String ExpireAt) {
        this.ExpireAt = ExpireAt;
    }

}
