/*
 * Carries a list of Integer house ids and a list of time strings, each setter keeping the caller's
 * list. Nothing here checks that the two lists match in length or order.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

public class NewSubscribeRefreshRequest extends BaseNetResponse {


    private List<Integer> HouIds;
    private List<String> Times;

    public List<Integer> getHouIds() {
        return HouIds;
    }

    public void setHouIds(List<Integer> houIds) {
        HouIds = houIds;
    }

    public List<String> getTimes() {
        return Times;
    }

    public void setTimes(List<String> times) {
        Times = times;
    }
}
