/*
 * Sends a voice message through SendFileRequest and differs from SendImageRequest only in the
 * endpoint path.
 */
package com.meldezo.api.request.message;

import android.content.Context;

public class SendVoiceRequest extends SendFileRequest {

	public SendVoiceRequest(Context context) {
		super(context);
	}

	@Override
	public String method() {
		return "api/msg/sendvoice";
	}

}
