/*
 * Response wrapping a list of HouseTag entries named TagList.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.HouseTag;

import java.util.ArrayList;

public class GetHouseTagsResponse extends BaseResponse {
	/**
	 * Left null until set; the getter hands back the stored list itself.
	 */
	ArrayList<HouseTag> TagList;

	public ArrayList<HouseTag> getTagList() {
		return TagList;
	}

	public void setTagList(ArrayList<HouseTag> tagList) {
		TagList = tagList;
	}
}
