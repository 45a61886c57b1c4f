/*
 * Paging request holding page size Ps (default 20) and page index Pi, which starts at 1.
 */
package com.meldezo.newapi.base;

public class BaseNetPageRequest extends BaseNetRequest {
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

    protected Integer Ps = 20;
    protected Integer Pi = 1;


    protected Integer defaultPi;


    /**
     * Moves Pi on by one, for example from 1 to 2; a null Pi stays null.
     */
    public void nextPage() {
        if (null != Pi) {
            Pi++;
        }
    }
}
