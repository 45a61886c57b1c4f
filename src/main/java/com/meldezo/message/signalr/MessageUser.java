/*
 * Setter-only holder with no getters, so its values can leave it only through a serializer that
 * reads the private fields directly.
 */
package com.meldezo.message.signalr;

/**
 * 连接消息服务器的用户信息，序列化为 JSON 后加密放入连接参数 info
 */
public class MessageUser {
	private String City;
	private String ClientId;
	private String Version;
	/**
	 * CustId and CustType are primitives, so if their setters are never called they stay 0, not
	 * null.
	 */
	private long CustId;
	private int CustType;
	private String CustName;
	private String Platform;

	public void setCity(String city) {
		City = city;
	}

	public void setClientId(String clientId) {
		ClientId = clientId;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void setCustId(long custId) {
		CustId = custId;
	}

	public void setCustType(int custType) {
		CustType = custType;
	}

	public void setCustName(String custName) {
		CustName = custName;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}
}
