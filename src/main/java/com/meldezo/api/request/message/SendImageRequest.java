/*
 * Sends an image message through SendFileRequest and differs from SendVoiceRequest only in the
 * endpoint path.
 */
package com.meldezo.api.request.message;

import android.content.Context;

public class SendImageRequest extends SendFileRequest {

	public SendImageRequest(Context context) {
		super(context);
	}

	@Override
	public String method() {
		return "api/msg/sendimage";
	}

}
