/*
 * Paged request base restricted to BasePageResponse results, adding Ps and Pi to the
 * HasTokenRequest fields.
 */
package com.meldezo.api.request;

import android.content.Context;

import com.meldezo.api.response.BasePageResponse;

public abstract class PageRequest<T extends BasePageResponse> extends HasTokenRequest<T> {

    /**
     * Integer rather than int, so either field stays null until its setter is called.
     */
    private Integer Ps;
    private Integer Pi;

    public PageRequest(Context context) {
        super(context);
    }

    public Integer getPs() {
        return Ps;
    }

    public void setPs(Integer ps) {
        Ps = ps;
    }

    public Integer getPi() {
        return Pi;
    }

    public void setPi(Integer pi) {
        Pi = pi;
    }
}
