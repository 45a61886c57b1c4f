/*
 * Adds an ArrayList of HouseImage entries to BasePageResponse, stored and returned by reference
 * through its getter and setter.
 */
package com.meldezo.api.response.houseimg;

import com.meldezo.api.response.BasePageResponse;
import com.meldezo.model.house.HouseImage;

import java.util.ArrayList;

public class SystemRoomTypeImgResponse extends BasePageResponse {
	private ArrayList<HouseImage> Imgs;

	public ArrayList<HouseImage> getImgs() {
		return Imgs;
	}

	public void setImgs(ArrayList<HouseImage> imgs) {
		Imgs = imgs;
	}
	
	
}
