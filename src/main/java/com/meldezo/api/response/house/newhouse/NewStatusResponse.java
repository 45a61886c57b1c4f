/*
 * Returns the list of NewStatus entries inside a BaseResponse; the setter stores the given
 * ArrayList by reference, so no copy is made and null stays null.
 */
package com.meldezo.api.response.house.newhouse;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.newhouse.NewStatus;

import java.util.ArrayList;

public class NewStatusResponse extends BaseResponse {
	
	private static final long serialVersionUID = 1390569022368847679L;

	private ArrayList<NewStatus> NewStatusList;

	public ArrayList<NewStatus> getNewStatusList() {
		return NewStatusList;
	}

	public void setNewStatusList(ArrayList<NewStatus> newstatusT) {
		NewStatusList = newstatusT;
	}

}
