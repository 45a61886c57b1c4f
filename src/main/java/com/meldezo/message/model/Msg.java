/*
 * Holds one chat message's MsgType, content, creation time, its own id, the previous message id,
 * platform and a Type code as plain fields with no validation.
 */
package com.meldezo.message.model;

/**
 * Signalr聊天窗口下的聊天消息内容类
 */
public class Msg {
	private int MsgType; // 消息类型
	private String Content; // 发送的消息
	/**
	 * Kept as the raw string. Nothing here parses it, so its format is whatever the setter or
	 * constructor received.
	 */
	private String CreateTime;
	private long MsgId;
	private long PreviousId;
	private String Platform;
	private int Type;

	public Msg() {
	}

	/**
	 * Parameter order differs from field order: msgId and previousId come first, then msgType. An
	 * int passed in a long slot still compiles, so a call written in field order would silently
	 * mix up ids and types.
	 */
	public Msg(long msgId, long previousId, int msgType, String content, String createTime, String platform, int type) {
		super();
		MsgId = msgId;
		PreviousId = previousId;
		MsgType = msgType;
		Content = content;
		CreateTime = createTime;
		Platform = platform;
		Type = type;
	}

	public int getMsgType() {
		return MsgType;
	}

	public void setMsgType(int msgType) {
		MsgType = msgType;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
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

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}
}
