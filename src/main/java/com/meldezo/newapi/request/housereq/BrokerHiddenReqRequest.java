/*
 * Carries a list of house-requirement customer ids on top of the base net request.
 */
package com.meldezo.newapi.request.housereq;

import com.meldezo.newapi.base.BaseNetRequest;

import java.util.ArrayList;

public class BrokerHiddenReqRequest extends BaseNetRequest {
    private ArrayList<Integer> HouseReqCustIds;

    public ArrayList<Integer> getHouseReqCustIds() {
        return HouseReqCustIds;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through the getter.
     */
    public void setHouseReqCustIds(ArrayList<Integer> houseReqCustIds) {
        HouseReqCustIds = houseReqCustIds;
    }
}
