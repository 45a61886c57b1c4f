/*
 * Request that asks about trade-house tax for one house, holding a String house id and a String
 * broker id, the same String id style that SaveTradeHouseTaxRequest uses.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

public class GetTradeHouseTaxRequest extends BaseNetRequest {
    private String HouseId;
    private String BrokerId;

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(String brokerId) {
        BrokerId = brokerId;
    }
}
