/*
 * Adds Sign, City and Platform fields to every request built on it, exposed through getters and
 * setters. Platform starts as "android_jjr".
 */
package com.meldezo.api.request;

import android.content.Context;

import com.meldezo.api.response.BaseResponse;

public abstract class HasTokenRequest<T extends BaseResponse> extends BaseRequest<T> {

    private String Sign;

    private String City;

    /**
     * Keeps this default until setPlatform replaces it.
     */
    private String Platform = "android_jjr";

    public HasTokenRequest(Context context) {
        super(context);
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String paltform) {
        Platform = paltform;
    }
}
