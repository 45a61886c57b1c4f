/*
 * Holds three of the day's service counters as boxed Integers. A counter absent from the response
 * reads as null, so unboxing it for arithmetic, such as subtracting one use from LeftRefreshCount,
 * throws NullPointerException.
 */
package com.meldezo.api.response.broker;

import com.meldezo.api.response.BaseResponse;

public class GetServiceContentResponse extends BaseResponse {

	private Integer RepertoryCount; // 今日求购求租及举报
	private Integer LeftRefreshCount; // 今日剩余刷新次数
	private Integer LeftLabelCount; // 今日剩余标签次数

	
	public Integer getRepertoryCount() {
		return RepertoryCount;
	}

	
	public void setRepertoryCount(Integer repertoryCount) {
		RepertoryCount = repertoryCount;
	}

	
	public Integer getLeftRefreshCount() {
		return LeftRefreshCount;
	}


	public void setLeftRefreshCount(Integer leftRefreshCount) {
		LeftRefreshCount = leftRefreshCount;
	}


	public Integer getLeftLabelCount() {
		return LeftLabelCount;
	}


	public void setLeftLabelCount(Integer leftLabelCount) {
		LeftLabelCount = leftLabelCount;
	}

}
