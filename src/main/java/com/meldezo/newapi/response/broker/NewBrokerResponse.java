/*
 * Response wrapping one DetailBroker object; the getter returns it as set, or null before
 * setBroker runs.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.model.broker.DetailBroker;
import com.meldezo.newapi.base.BaseNetResponse;

public class NewBrokerResponse extends BaseNetResponse {

    private DetailBroker broker;

    public DetailBroker getBroker() {
        return broker;
    }

    public void setBroker(DetailBroker broker) {
        this.broker = broker;
    }
}
