/*
 * Pages through the call logs of one customer on top of BaseNetPageRequest, taking an int
 * CustomerId, 0 until set, and a String BrokerId, null until set.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class GetCallLogListRequest extends BaseNetPageRequest {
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
