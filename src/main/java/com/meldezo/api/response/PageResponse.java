/*
 * Pairs the inherited paging totals with one page of items of type T.
 */
package com.meldezo.api.response;

import java.util.ArrayList;

public class PageResponse<T> extends BasePageResponse {

	private ArrayList<T> List;

	public ArrayList<T> getList() {
		return List;
	}

	public void setList(ArrayList<T> list) {
		List = list;
	}
}
