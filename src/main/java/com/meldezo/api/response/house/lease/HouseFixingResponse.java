/*
 * Carries a list of HouseFixing entries on top of the shared BaseResponse fields, through a plain
 * getter and setter that make no copy of the list.
 */
package com.meldezo.api.response.house.lease;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.lease.HouseFixing;

import java.util.ArrayList;

public class HouseFixingResponse extends BaseResponse {
	
	private static final long serialVersionUID = -5307769551876674658L;
	
	private ArrayList<HouseFixing> HouseFixings;

	public ArrayList<HouseFixing> getHouseFixings() {
		return HouseFixings;
	}

	public void setHouseFixings(ArrayList<HouseFixing> houseFixings) {
		HouseFixings = houseFixings;
	}

}
