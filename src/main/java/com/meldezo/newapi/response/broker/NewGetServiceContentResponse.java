/*
 * Response with three boxed Integer counts for the broker's service items; the sample in the field
 * comment shows that one of them may be null.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseNetResponse;

public class NewGetServiceContentResponse extends BaseNetResponse {

    /**
     * RepertoryCount : 10
     * LeftRefreshCount : 10
     * LeftLabelCount : null
     */

    private Integer RepertoryCount;//钥匙
    private Integer LeftRefreshCount;//刷新卡
    private Integer LeftLabelCount;

    /**
     * The getters return the boxed value as it is; unboxing a null one into an int throws
     * NullPointerException, so check for null first.
     */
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
