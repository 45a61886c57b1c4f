/*
 * Returns the Url string for an uploaded certificate, along with the inherited error code and
 * message.
 */
package com.meldezo.api.response.broker;

import com.meldezo.api.response.BaseResponse;

public class UploadCertificateResponse extends BaseResponse {

	private String Url;

	
	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}
	
	
}
