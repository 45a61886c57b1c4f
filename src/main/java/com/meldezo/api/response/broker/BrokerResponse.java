/*
 * Wraps a single DetailBroker; its field name starts lower-case, unlike the capitalised fields of
 * the other responses.
 */
package com.meldezo.api.response.broker;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.broker.DetailBroker;

public class BrokerResponse extends BaseResponse {
	
	private DetailBroker broker;

	
	public DetailBroker getBroker() {
		return broker;
	}

	
	public void setBroker(DetailBroker broker) {
		this.broker = broker;
	}
}
