/*
 * Request naming one trade house by a nullable Integer id, with the same shape as
 * NewLeaseHouseDetailRequest.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

public class NewTradeHouseDetailRequest extends BaseNetRequest {
    private Integer Id;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }
}
