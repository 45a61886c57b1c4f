/*
 * Holds a broker id and a description flag; the flag is a Boolean, so it can be left null rather
 * than false, unlike BrokerModel.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetRequest;

public class NewGetBrokerRequest extends BaseNetRequest {
    private String Id;
    private Boolean HasDescription;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Boolean getHasDescription() {
        return HasDescription;
    }

    public void setHasDescription(Boolean hasDescription) {
        HasDescription = hasDescription;
    }
}
