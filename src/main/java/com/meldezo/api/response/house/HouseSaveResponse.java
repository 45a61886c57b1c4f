/*
 * Response returning the Long HouId of a saved house, null until set.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;

public class HouseSaveResponse extends BaseResponse {

	private Long HouId;

	public Long getHouId() {
		return HouId;
	}

	public void setHouId(Long houId) {
		HouId = houId;
	}
}
