/*
 * Uses the same CustomerId and BrokerId pair as the call log request, here for paging follow
 * records on top of BaseNetPageRequest; the fields read 0 and null until set.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class GetCustomerFollowListRequest extends BaseNetPageRequest {
    private int CustomerId;
    private String BrokerId;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(String BrokerId) {
        this.BrokerId = BrokerId;
    }
}
