/*
 * Asks for the dates that have deals for one store, identified by a string store id that stays
 * null until set.
 */
package com.meldezo.newapi.request.contract;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 成交日期列表请求（contract/listDate）
 */
public class ListDateRequest extends BaseJavaRequest {
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
