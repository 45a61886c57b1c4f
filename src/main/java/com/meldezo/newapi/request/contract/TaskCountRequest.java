/*
 * Asks for one store's pending deal-task count; the store id is a string and stays null unless
 * set.
 */
package com.meldezo.newapi.request.contract;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 成交待办数请求（contract/taskCount）
 */
public class TaskCountRequest extends BaseJavaRequest {
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
