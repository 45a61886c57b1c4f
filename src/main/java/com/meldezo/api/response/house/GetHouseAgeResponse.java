/*
 * Response wrapping a list of AgeSection entries under AgesSection.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.AgeSection;

import java.util.ArrayList;

//获取房龄响应信息
public class GetHouseAgeResponse extends BaseResponse {
	/**
	 * Package-private and null until setAgesSection is called; the getter returns the same list.
	 */
	ArrayList<AgeSection> AgesSection;

	public ArrayList<AgeSection> getAgesSection() {
		return AgesSection;
	}

	public void setAgesSection(ArrayList<AgeSection> agesSection) {
		AgesSection = agesSection;
	}
}
