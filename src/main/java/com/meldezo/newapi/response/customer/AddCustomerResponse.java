/*
 * Holds the int CustomerId returned alongside the BaseNetResponse fields; it stays 0 unless
 * setCustomerId is called, so 0 also means unset.
 */
package com.meldezo.newapi.response.customer;

import com.meldezo.newapi.base.BaseNetResponse;

public class AddCustomerResponse extends BaseNetResponse {

    /**
     * 获取或设置 CustomerId
     */
    private int CustomerId;


    /**
     * 获取或设置 CustomerId
     */
    public int getCustomerId() {
        return CustomerId;
    }

    /**
     * 获取或设置 CustomerId
     */
    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

}
