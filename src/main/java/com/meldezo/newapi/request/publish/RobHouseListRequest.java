/*
 * Paged request that adds one int status field to BaseNetPageRequest.
 */
package com.meldezo.newapi.request.publish;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class RobHouseListRequest extends BaseNetPageRequest {

    /**
     * PublishType : 委托状态
     */

    private int PublishType;

    /**
     * Returns 0 if never set, since the field is a primitive int.
     */
    public int getPublishType() {
        return PublishType;
    }

    public void setPublishType(int publishType) {
        PublishType = publishType;
    }
}
