/*
 * Puts an ArrayList of CustomerFollow entries next to the paging data of BaseNetPageResponse; the
 * list stays null until setCustFollows stores one, and that same reference is returned.
 */
package com.meldezo.newapi.response.customer;

import com.meldezo.model.customer.CustomerFollow;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;

public class GetCustomerFollowListResponse extends BaseNetPageResponse {


    private ArrayList<CustomerFollow> CustFollows;
    public ArrayList<CustomerFollow> getCustFollows() {
        return CustFollows;
    }
    public void setCustFollows(ArrayList<CustomerFollow> custFollows) {
        CustFollows = custFollows;
    }
}
