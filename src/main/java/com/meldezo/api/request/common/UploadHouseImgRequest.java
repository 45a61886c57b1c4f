/*
 * Uploads a house image for the house set by the caller through Type, HouId and CustName.
 * houseType is fixed in the constructor and has no setter, and it selects which of three endpoints
 * method() returns.
 */
package com.meldezo.api.request.common;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meldezo.api.annotation.IgnoreField;
import com.meldezo.api.request.UploadFileRequest;
import com.meldezo.api.response.house.trade.HouseImgResponse;

import java.lang.reflect.Type;

public class UploadHouseImgRequest extends UploadFileRequest<HouseImgResponse> {

	private int Type;
	private long HouId;
	private String CustName;
	
	/**
	 * houseType carries IgnoreField, and within this class only method() reads it.
	 */
	@IgnoreField
	private int houseType;
	public UploadHouseImgRequest(Context context,int houseType) {
		super(context);
		this.houseType=houseType;
	}

	
	public int getType() {
		return Type;
	}

	
	public void setType(int type) {
		Type = type;
	}

	
	public long getHouId() {
		return HouId;
	}

	
	public void setHouId(long houId) {
		HouId = houId;
	}

	
	public String getCustName() {
		return CustName;
	}

	
	public void setCustName(String custName) {
		CustName = custName;
	}
	

	@Override
	public String method() {
		String method;
		// Example: houseType 1 gives the lease path, 2 gives the trade path, and any other value,
		// such as 0 or 3, falls to the new-house path.
		switch (houseType) {
		case 1: //出租
			method="api/lease/posthouseimg";
			break;
		case 2: //二手房
			method="api/trade/posthouseimg";
			break;
		default: //默认新房
			method="api/new/posthouseimg";
			break;
		}
		return method;
	}

	@Override
	public Type responseType() {
		return new TypeToken<HouseImgResponse>(){}.getType();
	}


	@Override
	public boolean needLogin() {
		return true;
	}

}
