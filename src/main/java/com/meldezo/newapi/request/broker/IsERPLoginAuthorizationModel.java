/*
 * Extends BaseNetRequest with one string BrokerId, which its setter stores exactly as passed.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetRequest;

/**
 * 员工是否有权限访问ERP
 */
public class IsERPLoginAuthorizationModel extends BaseNetRequest {
    private String BrokerId;

    public String getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(String brokerId) {
        BrokerId = brokerId;
    }
}
