/*
 * Extends BaseNetRequest with a single string Id, read and written through getId and setId.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetRequest;

/**
 * 我的详情,经纪人->总结
 */
public class BrokerSummaryRequest extends BaseNetRequest {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
