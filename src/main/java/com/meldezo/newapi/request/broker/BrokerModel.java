/*
 * Holds a broker id and a flag for whether the description is wanted, on top of BaseNetRequest.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetRequest;

/**
 * 根据经纪人ID获取经纪人详情
 */
public class BrokerModel extends BaseNetRequest {
    private String Id;
    /**
     * Primitive, so it is false unless set, unlike the nullable Boolean in NewGetBrokerRequest.
     */
    private boolean HasDescription;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public boolean isHasDescription() {
        return HasDescription;
    }

    public void setHasDescription(boolean hasDescription) {
        HasDescription = hasDescription;
    }
}
