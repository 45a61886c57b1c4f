/*
 * Response wrapping a list of AreaSection entries, exposed through the AreasSection accessors.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.AreaSection;

import java.util.ArrayList;

//获取面积信息
public class GetAreasResponse extends BaseResponse {
	/**
	 * Package-private field with no modifier, null until the setter runs.
	 */
	ArrayList<AreaSection> AreasSection;

	public ArrayList<AreaSection> getAreasSection() {
		return AreasSection;
	}

	public void setAreasSection(ArrayList<AreaSection> areasSection) {
		AreasSection = areasSection;
	}
}
