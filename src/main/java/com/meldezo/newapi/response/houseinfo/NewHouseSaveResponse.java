/*
 * Carries the house ID returned after a house save, alongside the fields BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetResponse;

public class NewHouseSaveResponse extends BaseNetResponse {

    /**
     * HouId 编辑房源接口返回的房源ID
     */
    private Long HouId;

    /**
     * Returns a Long that is null until setHouId runs.
     */
    public Long getHouId() {
        return HouId;
    }

    public void setHouId(Long houId) {
        HouId = houId;
    }
}
