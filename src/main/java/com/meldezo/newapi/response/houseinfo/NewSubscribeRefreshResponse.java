/*
 * Reports a refresh outcome as two separate lists, TimeFaild entries and HouseSuccess entries,
 * alongside the fields BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.refresh.HouseSuccess;
import com.meldezo.model.refresh.TimeFaild;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

public class NewSubscribeRefreshResponse extends BaseNetResponse {

    /**
     * Either list may be null regardless of the other, so a caller checking results must test both
     * before iterating.
     */
    private List<TimeFaild> TimeFailds;
    private List<HouseSuccess> HouseSuccesses;

    public List<TimeFaild> getTimeFailds() {
        return TimeFailds;
    }

    public void setTimeFailds(List<TimeFaild> timeFailds) {
        TimeFailds = timeFailds;
    }

    public List<HouseSuccess> getHouseSuccesses() {
        return HouseSuccesses;
    }

    public void setHouseSuccesses(List<HouseSuccess> houseSuccesses) {
        HouseSuccesses = houseSuccesses;
    }
}
