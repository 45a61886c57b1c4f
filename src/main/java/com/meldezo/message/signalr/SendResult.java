/*
 * Holds the server's reply to a send: whether it succeeded, whether the recipient is online, the
 * server message id and a previous id. SignarlManager fills it with Gson by these exact
 * capitalised field names, and the two-argument constructor builds the fallback used when the
 * reply is empty.
 */
package com.meldezo.message.signalr;

public class SendResult {
	private boolean Success;

	private long MsgId;

	public SendResult() {
	}

	public SendResult(boolean success, boolean isOnline) {
		Success = success;
		IsOnline = isOnline;
	}

	/**
	 * 信息是否成功发送
	 */
	public boolean isSuccess() {
		return Success;
	}

	public void setSuccess(boolean success) {
		Success = success;
	}


	/**
	 * 用户是否在线
	 */
	private boolean IsOnline;

	public boolean isOnline() {
		return IsOnline;
	}

	public void setIsOnline(boolean IsOnline) {
		this.IsOnline = IsOnline;
	}

	/**
	 * 即将被代替的消息
	 */
	private long PreviousId;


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
