/*
 * Bundles three string ids (house, store, plate) with whatever BaseJavaRequest adds. Nothing here
 * checks them, and each one stays null until its setter is called, so the caller must set every id
 * it needs before sending.
 */
package com.meldezo.newapi.request.activity;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 经纪人活动权限请求（activity/getAuthority）：房源、门店和房源所在板块（二手房的 regionCode）。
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
