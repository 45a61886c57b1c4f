/*
 * Names one deal record by its int id, sent with the inherited fields; an unset id is 0.
 */
package com.meldezo.newapi.request.contract;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 成交详情请求（contract/detailContractData）
 */
public class DetailContractDataRequest extends BaseJavaRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
