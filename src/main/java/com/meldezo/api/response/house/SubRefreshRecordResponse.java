/*
 * Paged response carrying Subscribe entries plus two time values, CreateTime and LastRefTime, kept
 * as plain strings.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BasePageResponse;
import com.meldezo.model.house.Subscribe;

import java.util.ArrayList;

public class SubRefreshRecordResponse extends BasePageResponse {
	/**
	 * Times are Strings, so no format is checked here; whatever text the setter receives is
	 * returned as is.
	 */
	private String CreateTime;
	private String LastRefTime;
	private ArrayList<Subscribe> Subscribes;

	public ArrayList<Subscribe> getSubscribes() {
		return Subscribes;
	}

	public void setSubscribes(ArrayList<Subscribe> subscribes) {
		Subscribes = subscribes;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getLastRefTime() {
		return LastRefTime;
	}

	public void setLastRefTime(String lastRefTime) {
		LastRefTime = lastRefTime;
	}

}
