/*
 * Returns two counts for a broker. Both are boxed Integers, so unboxing either without a null
 * check throws when the response omits it.
 */
package com.meldezo.api.response.broker;

import com.meldezo.api.response.BaseResponse;

public class GetReqPublishCountResponse extends BaseResponse {


	private Integer ReqCount; // 求购求租数量
	private Integer PublishCount; // 经纪人发布列表数量

	
	public Integer getReqCount() {
		return ReqCount;
	}

	
	public void setReqCount(Integer reqCount) {
		ReqCount = reqCount;
	}

	
	public Integer getPublishCount() {
		return PublishCount;
	}

	
	public void setPublishCount(Integer publishCount) {
		PublishCount = publishCount;
	}
}
