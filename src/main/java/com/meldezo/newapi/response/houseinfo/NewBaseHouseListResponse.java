/*
 * Adds two Integer fields, ExpireDate and DisplayDate, to the paging data of BaseNetPageResponse.
 * As wrapper types they can be null, and unboxing a null into an int throws NullPointerException.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetPageResponse;

public class NewBaseHouseListResponse extends BaseNetPageResponse {

    private Integer ExpireDate;
    private Integer DisplayDate;

    public Integer getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(Integer expireDate) {
        ExpireDate = expireDate;
    }

    public Integer getDisplayDate() {
        return DisplayDate;
    }

    public void setDisplayDate(Integer displayDate) {
        DisplayDate = displayDate;
    }
}
