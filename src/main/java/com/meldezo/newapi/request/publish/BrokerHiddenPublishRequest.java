/*
 * Request payload: one ArrayList of Integer ids on top of whatever BaseNetRequest supplies.
 */
package com.meldezo.newapi.request.publish;

import com.meldezo.newapi.base.BaseNetRequest;

import java.util.ArrayList;

public class BrokerHiddenPublishRequest extends BaseNetRequest {

    /**
     * HousePublishCustIds : 委托房源id集合
     */

    private ArrayList<Integer> HousePublishCustIds;

    public ArrayList<Integer> getHousePublishCustIds() {
        return HousePublishCustIds;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setHousePublishCustIds(ArrayList<Integer> housePublishCustIds) {
        HousePublishCustIds = housePublishCustIds;
    }
}
