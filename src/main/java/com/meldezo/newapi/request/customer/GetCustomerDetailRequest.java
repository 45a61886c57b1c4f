/*
 * Identifies one customer for a detail lookup on top of BaseNetRequest, with an int CustomerId
 * defaulting to 0 and a String BrokerId defaulting to null.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetRequest;

public class GetCustomerDetailRequest extends BaseNetRequest{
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
