/*
 * Reports a batch operation as a success count, a failure count and an OpResult map from Integer
 * keys to String values, each held and returned as set.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetResponse;

import java.util.HashMap;

public class NewBatchOperatorResponse extends BaseNetResponse {

    /**
     * Integer wrappers, so both counts are null when absent; unbox only after a null check.
     */
    private Integer SuccessNum;
    private Integer FailNum;
    /**
     * Looking up with an int autoboxes it, and get returns null for a missing key; the map itself
     * is null until setOpResult runs.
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
