/*
 * Paged response base adding two Integer values, ExpireDate and DisplayDate, to the inherited
 * paging fields.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BasePageResponse;

public class BaseHouseListResponse extends BasePageResponse {
	/**
	 * Boxed Integer, so null means the value was never set.
	 */
	private Integer ExpireDate;
	private Integer DisplayDate;
	public Integer getExpireDate() {
		return ExpireDate;
	}
	public void setExpireDate(Integer expireDate) {
		ExpireDate = expireDate;
	}
	public Integer getDisplayDate() {
		return DisplayDate;
	}
	public void setDisplayDate(Integer displayDate) {
		DisplayDate = displayDate;
	}
}
