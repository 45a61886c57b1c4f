/*
 * Batch request carrying a list of integer house ids; the setter keeps the caller's ArrayList
 * itself, so later edits to it show here.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

import java.util.ArrayList;

public class NewBatchOperatorRequest extends BaseNetRequest {

    private ArrayList<Integer> HouIds;

    public ArrayList<Integer> getHouIds() {
        return HouIds;
    }

    public void setHouIds(ArrayList<Integer> houIds) {
        HouIds = houIds;
    }
}
