/*
 * Adds paging totals to BaseResponse. Both totals are boxed Integers, so a response that omits
 * them leaves null rather than zero.
 */
package com.meldezo.api.response;

public class BasePageResponse extends BaseResponse {

	private Integer TotalCount; // 共有多少记录
	private Integer TotalPage; // 共有多少页

	public Integer getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(Integer totalCount) {
		TotalCount = totalCount;
	}

	public Integer getTotalPage() {
		return TotalPage;
	}

	public void setTotalPage(Integer totalPage) {
		TotalPage = totalPage;
	}

}
