/*
 * Carries a broker's display details: broker, company and store names, an int broker type, a phone
 * number and an Intr string. Instances are built empty and filled by setters, or filled in one
 * step by the six-argument constructor.
 */
package com.meldezo.model.message;

public class AgentDescroption {
	private String BrokerName;
	private String CompanyName;
	private String StoreName;
	/**
	 * Defaults to 0 when the no-argument constructor is used.
	 */
	private int BrokerType;
	private String Tel;
	private String Intr;

	public AgentDescroption() {
		super();
	}

	/**
	 * Copies each argument straight into its field in parameter order with no checks, so null
	 * strings stay null.
	 */
	public AgentDescroption(String brokerName, String companyName,
			String storeName, int brokerType, String tel, String intr) {
		super();
		BrokerName = brokerName;
		CompanyName = companyName;
		StoreName = storeName;
		BrokerType = brokerType;
		Tel = tel;
		Intr = intr;
	}

	public String getBrokerName() {
		return BrokerName;
	}

	public void setBrokerName(String brokerName) {
		BrokerName = brokerName;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getStoreName() {
		return StoreName;
	}

	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public int getBrokerType() {
		return BrokerType;
	}

	public void setBrokerType(int brokerType) {
		BrokerType = brokerType;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	public String getIntr() {
		return Intr;
	}

	public void setIntr(String intr) {
		Intr = intr;
	}

}
