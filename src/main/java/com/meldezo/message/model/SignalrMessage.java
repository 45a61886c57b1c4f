/*
 * Holds one message with its sender, sender type and name, platform, message type, time text,
 * body, and the ids of this message and the previous one.
 */
package com.meldezo.message.model;

public class SignalrMessage {
	/**
	 * Declared as Object, although the constructor only passes a String. setFrom accepts any
	 * object, so readers of getFrom must check or cast the actual type.
	 */
	private Object From;
	private int FromType;
	private String FromName;
	private String Platform;
	private int MsgType;
	/**
	 * Raw string; nothing here parses it.
	 */
	private String DateTime;
	private String Msg;
	private long MsgId;
	private long PreviousId;

	public SignalrMessage() {
	}

	/**
	 * Arguments follow field declaration order, unlike Msg, whose constructor puts the ids first.
	 */
	public SignalrMessage(String from, int fromType, String fromName,
			String platform, int msgType, String dateTime, String msg, long msgId, long previousId) {
		super();
		From = from;
		FromType = fromType;
		FromName = fromName;
		Platform = platform;
		MsgType = msgType;
		DateTime = dateTime;
		Msg = msg;
		MsgId = msgId;
		PreviousId = previousId;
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

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public Object getFrom() {
		return From;
	}

	public void setFrom(Object from) {
		From = from;
	}

	public int getFromType() {
		return FromType;
	}

	public void setFromType(int fromType) {
		FromType = fromType;
	}

	public String getDateTime() {
		return DateTime;
	}

	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}

	public int getMsgType() {
		return MsgType;
	}

	public void setMsgType(int msgType) {
		MsgType = msgType;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}

	public String getFromName() {
		return FromName;
	}

	public void setFromName(String fromName) {
		FromName = fromName;
	}
}
