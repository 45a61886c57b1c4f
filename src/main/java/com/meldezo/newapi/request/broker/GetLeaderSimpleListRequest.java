/*
 * Adds store and shop-group id filters to the paging fields of BaseNetPageRequest; both are
 * strings that stay null until set.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class GetLeaderSimpleListRequest extends BaseNetPageRequest {
    private String StoreId;
    private String ShopGroupId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getShopGroupId() {
        return ShopGroupId;
    }

    public void setShopGroupId(String shopGroupId) {
        ShopGroupId = shopGroupId;
    }
}
