/*
 * Paged request extending BaseNetPageRequest with one nullable Integer house id to pick whose
 * refresh records are listed.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class NewGetRefreshRecordRequest extends BaseNetPageRequest {

    private Integer HouId;

    public Integer getHouId() {
        return HouId;
    }

    public void setHouId(Integer houId) {
        HouId = houId;
    }
}
