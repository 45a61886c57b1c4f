/*
 * Paged response holding a list of ServiceBuilding entries alongside the paging fields inherited
 * from BasePageResponse.
 */
package com.meldezo.api.response.common;

import com.meldezo.api.response.BasePageResponse;
import com.meldezo.model.common.ServiceBuilding;

import java.util.List;

public class BuildingQueryResponse extends BasePageResponse{
	
	/**
	 * Stays null until setBuildings is called.
	 */
	private List<ServiceBuilding> Buildings;

	public List<ServiceBuilding> getBuildings() {
		return Buildings;
	}

	public void setBuildings(List<ServiceBuilding> buildings) {
		Buildings = buildings;
	}
	
}
