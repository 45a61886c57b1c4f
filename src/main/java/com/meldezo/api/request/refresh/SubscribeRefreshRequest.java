/*
 * Posts a list of house ids and a list of time strings for a subscribed refresh, with houseType
 * choosing the lease, trade or new-house endpoint. It extends HasTokenRequest and requires login.
 */
package com.meldezo.api.request.refresh;

import android.content.Context;

import com.meldezo.api.annotation.IgnoreField;
import com.meldezo.api.request.HasTokenRequest;
import com.meldezo.api.response.refresh.SubscribeRefreshResponse;

import java.lang.reflect.Type;
import java.util.List;

public class SubscribeRefreshRequest extends HasTokenRequest<SubscribeRefreshResponse> {

	@IgnoreField
	private int houseType;

	private List<Integer> HouIds;

	private List<String> Times;

	/**
	 * With this constructor houseType stays 0, so method() returns the new-house path unless
	 * setHouseType is called first.
	 */
	public SubscribeRefreshRequest(Context context) {
		super(context);
	}

	public SubscribeRefreshRequest(Context context, int houseType) {
		super(context);
		this.houseType  = houseType;
	}

	public int getHouseType() {
		return houseType;
	}

	/**
	 * Because houseType can change after construction, it must be set before method() is read, or
	 * the path will not match the house type.
	 */
	public void setHouseType(int houseType) {
		this.houseType = houseType;
	}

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


	@Override
	public String method() {
		String method;
		switch (houseType) {
		case 1: //出租
			method="api/lease/postsubscriberefresh";
			break;
		case 2: //二手房
			method="api/trade/postsubscriberefresh";
			break;
		default: //默认新房
			method="api/new/postsubscriberefresh";
			break;
		}
		return method;
	}

	@Override
	public Type responseType() {
		return SubscribeRefreshResponse.class;
	}

	@Override
	public boolean needLogin() {
		return true;
	}

}
