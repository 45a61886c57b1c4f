/*
 * Response wrapping a list of House_Type entries under HouseTypes.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.House_Type;

import java.util.ArrayList;

//房屋类型响应
public class HouseTypeResponse extends BaseResponse {
	/**
	 * An explicit serial version keeps serialized instances readable after the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = -7468691739298991458L;
	private ArrayList<House_Type> HouseTypes;

	public ArrayList<House_Type> getHouseTypes() {
		return HouseTypes;
	}

	public void setHouseTypes(ArrayList<House_Type> houseTypes) {
		HouseTypes = houseTypes;
	}
}
