/*
 * Request payload with a single boxed Long id on top of BaseNetRequest.
 */
package com.meldezo.newapi.request.publish;

import com.meldezo.newapi.base.BaseNetRequest;

public class BrokerSetIsImportRequest extends BaseNetRequest {

    /**
     * PublishCustId : 委托id
     */

    private Long PublishCustId;

    /**
     * Returns null until the setter runs, because the field is a boxed Long.
     */
    public Long getPublishCustId() {
        return PublishCustId;
    }

    public void setPublishCustId(Long publishCustId) {
        PublishCustId = publishCustId;
    }
}
