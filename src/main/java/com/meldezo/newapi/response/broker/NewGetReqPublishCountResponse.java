/*
 * Response carrying two boxed Integer counts, ReqCount and PublishCount, on top of
 * BaseNetResponse.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseNetResponse;

public class NewGetReqPublishCountResponse extends BaseNetResponse{

    /**
     * ReqCount : 0
     * PublishCount : 0
     */

    private Integer ReqCount;
    /**
     * Boxed Integers stay null when absent, unlike a primitive, which would read 0.
     */
    private Integer PublishCount;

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
