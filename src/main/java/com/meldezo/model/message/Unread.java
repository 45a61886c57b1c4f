/*
 * Pairs a customer's id, Cid, name and photo with a Count and the text and time of a last message,
 * built either empty or by the seven-argument constructor.
 */
package com.meldezo.model.message;

public class Unread {
	/**
	 * A boxed Long, so it can be null, unlike the primitive Count, and unboxing a null value into
	 * a long throws NullPointerException.
	 */
	private Long CustId;
	private String Cid;
	private String CustName;
	private String Photo;
	private int Count;
	private String LastMsg;
	private String LastTime;

	public Unread() {
		super();
	}

	/**
	 * Assigns all seven arguments, and the implicit super call behaves like the explicit one in
	 * the no-argument constructor.
	 */
	public Unread(Long custId, String cid, String custName, String photo, int count,
			String lastMsg, String lastTime) {
		CustId = custId;
		Cid = cid;
		CustName = custName;
		Photo = photo;
		Count = count;
		LastMsg = lastMsg;
		LastTime = lastTime;
	}

	public Long getCustId() {
		return CustId;
	}

	public void setCustId(Long custId) {
		this.CustId = custId;
	}

	public String getCid() {
		return Cid;
	}

	public void setCid(String cid) {
		this.Cid = cid;
	}

	public String getCustName() {
		return CustName;
	}

	public void setCustName(String custName) {
		this.CustName = custName;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		this.Photo = photo;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		this.Count = count;
	}

	public String getLastMsg() {
		return LastMsg;
	}

	public void setLastMsg(String lastMsg) {
		this.LastMsg = lastMsg;
	}

	public String getLastTime() {
		return LastTime;
	}

	public void setLastTime(String lastTime) {
		this.LastTime = lastTime;
	}
}
