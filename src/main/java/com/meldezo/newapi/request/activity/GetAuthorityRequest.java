package com.meldezo.newapi.request.activity;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 获取经纪人权限范围请求（activity/getAuthority）
 */
public class GetAuthorityRequest extends BaseJavaRequest {
    private String houseId;
    private String storeId;
    private String plateId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }
}
