/*
 * Identifies the house to edit by a Long id, the same type as HouId in NewHouseSaveRequest, while
 * the detail and refresh requests use Integer ids.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

/**
 * @Description:编辑房源Request
 */

public class NewHouseEditRequest extends BaseNetRequest {

    private Long HouId;

    public Long getHouId() {
        return HouId;
    }

    public void setHouId(Long houId) {
        HouId = houId;
    }
}
