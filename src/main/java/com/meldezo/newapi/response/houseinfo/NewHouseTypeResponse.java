/*
 * Carries the list of House_Type entries for the layout lookup, alongside the fields
 * BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.House_Type;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

/**
 * 获取房源户型（户室）列表
 */
public class NewHouseTypeResponse extends BaseNetResponse {

    /**
     * Null until setHouseTypes runs; the setter keeps the caller's list, not a copy.
     */
    private ArrayList<House_Type> HouseTypes;

    public ArrayList<House_Type> getHouseTypes() {
        return HouseTypes;
    }

    public void setHouseTypes(ArrayList<House_Type> houseTypes) {
        HouseTypes = houseTypes;
    }
}
