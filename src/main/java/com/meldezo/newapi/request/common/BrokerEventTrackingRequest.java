/*
 * Request extending BaseNetRequest with a single int ActionType, which reads 0 until setActionType
 * is called.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class BrokerEventTrackingRequest extends BaseNetRequest {
    private int ActionType;

    public int getActionType() {
        return ActionType;
    }

    public void setActionType(int ActionType) {
        this.ActionType = ActionType;
    }
}
