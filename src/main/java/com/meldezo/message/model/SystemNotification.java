/*
 * Holds one text field, set through setMsg or filled from JSON.
 */
package com.meldezo.message.model;

/**
 * 系统通知消息（出售、出租、求购、求租）的内容，Msg 为显示的通知文本
 */
public class SystemNotification {
	private String Msg;

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}
}
