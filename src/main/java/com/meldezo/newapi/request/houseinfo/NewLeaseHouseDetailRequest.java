/*
 * Request naming one lease house by a nullable Integer id, shaped the same as
 * NewTradeHouseDetailRequest.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

public class NewLeaseHouseDetailRequest extends BaseNetRequest {

    private Integer Id;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

}
