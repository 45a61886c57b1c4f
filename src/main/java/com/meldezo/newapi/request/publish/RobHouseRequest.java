/*
 * Request payload with one boxed Integer id on top of BaseNetRequest.
 */
package com.meldezo.newapi.request.publish;

import com.meldezo.newapi.base.BaseNetRequest;

public class RobHouseRequest extends BaseNetRequest {

    /**
     * PublishId : 房源委托Id
     */

    private Integer PublishId;

    /**
     * Null until set, and unboxing it then would throw NullPointerException.
     */
    public Integer getPublishId() {
        return PublishId;
    }

    public void setPublishId(Integer publishId) {
        PublishId = publishId;
    }
}
