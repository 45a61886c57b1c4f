/*
 * Holds one message: its id, a PreviousId, an int MsgType, text content, creation time as a
 * String, platform and a separate int Type. It can be built empty for setters or filled in one
 * step by the seven-argument constructor.
 */
package com.meldezo.model.message;

public class Msg {
	private long MsgId;
	/**
	 * A primitive long, so an unset value reads as 0.
	 */
	private long PreviousId;
	private int MsgType;
	private String Content;
	private String CreateTime;
	private String Platform;
	/**
	 * Independent of MsgType: each int is set through its own setter and neither is derived from
	 * the other.
	 */
	private int Type;

	public Msg() {
		super();
	}

	public Msg(long msgId, long previousId, int msgType, String content,
			String createTime, String platform, int type) {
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
