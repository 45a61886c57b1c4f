/*
 * Result of a batch operation: counts of successes and failures plus a map from an Integer key to
 * a result string.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;

import java.util.HashMap;

public class BatchOperatorResponse extends BaseResponse {
	private Integer SuccessNum;
	private Integer FailNum;
	/**
	 * The getter returns this same map object, so edits by the caller change the response.
	 */
	private HashMap<Integer, String> OpResult;

	public Integer getSuccessNum() {
		return SuccessNum;
	}

	public void setSuccessNum(Integer successNum) {
		SuccessNum = successNum;
	}

	public Integer getFailNum() {
		return FailNum;
	}

	public void setFailNum(Integer failNum) {
		FailNum = failNum;
	}

	public HashMap<Integer, String> getOpResult() {
		return OpResult;
	}

	public void setOpResult(HashMap<Integer, String> opResult) {
		OpResult = opResult;
	}
}
