/*
 * Carries a follow-up description for one customer on top of BaseNetRequest, with plain accessors.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetRequest;

public class AddCustomerFollowRequest extends BaseNetRequest {
    private int CustomerId;
    /**
     * CustomerId is an int defaulting to 0 while BrokerId is a String, unlike AddCustomerRequest,
     * where BrokerId is an int.
     */
    private String BrokerId;
    private String Description;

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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
