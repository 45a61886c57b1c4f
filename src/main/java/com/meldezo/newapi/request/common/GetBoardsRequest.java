/*
 * Request extending BaseNetRequest that carries one RegionCode string, null until setRegionCode
 * assigns any value.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class GetBoardsRequest extends BaseNetRequest {
    private String RegionCode;

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String RegionCode) {
        this.RegionCode = RegionCode;
    }
}
