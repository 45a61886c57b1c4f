/*
 * Paged response carrying a list of Record entries from the refresh model, alongside the inherited
 * paging fields.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BasePageResponse;
import com.meldezo.model.refresh.Record;

import java.util.List;

public class GetRefreshRecordResponse extends BasePageResponse {
	private List<Record> Records;

	public List<Record> getRecords() {
		return Records;
	}

	public void setRecords(List<Record> records) {
		Records = records;
	}

}
