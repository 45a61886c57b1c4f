/*
 * Splits the outcome of a scheduled refresh request into two lists, one for entries rejected for
 * an invalid time and one for houses booked successfully. Each list is set and read on its own,
 * and either may be null if never set.
 */
package com.meldezo.api.response.refresh;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.refresh.HouseSuccess;
import com.meldezo.model.refresh.TimeFaild;

import java.util.List;

/**
 * 预约到点刷新返回 
 */
public class SubscribeRefreshResponse extends BaseResponse{
	
	private List<TimeFaild> TimeFailds;	//时间非法的房源
	
	private List<HouseSuccess> HouseSuccesses; //预约成功的房源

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
