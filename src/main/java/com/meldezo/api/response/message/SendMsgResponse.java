/*
 * Reports the result of sending a message: an online flag, the message id and a previous id. These
 * fields are primitives, so any that were never set read as false or 0.
 */
package com.meldezo.api.response.message;

import com.meldezo.api.response.BaseResponse;

public class SendMsgResponse extends BaseResponse {
	private boolean IsOnline;
	/**
	 * 消息id
	 **/
	private long MsgId;

	private long PreviousId;

	public boolean isOnline() {
		return IsOnline;
	}

	public void setIsOnline(boolean isOnline) {
		IsOnline = isOnline;
	}

	public long getMsgId() {
		return MsgId;
	}

	public void setMsgId(long msgId) {
		MsgId = msgId;
	}

	public long getPreviousId() {
		return PreviousId;
	}

	public void setPreviousId(long previousId) {
		PreviousId = previousId;
	}
}
