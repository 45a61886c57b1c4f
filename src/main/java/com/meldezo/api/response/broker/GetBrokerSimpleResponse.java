/*
 * Carries a broker's summary profile: identity and contact text, level and customer type,
 * certificate flags, an expiry date, and the lists of service boards and buildings. Boxed fields
 * such as CustType and Level stay null when absent, while the primitive flags and Version default
 * to false and 0.
 */
package com.meldezo.api.response.broker;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.common.ServiceBoard;
import com.meldezo.model.common.ServiceBuilding;

import java.util.ArrayList;

public class GetBrokerSimpleResponse extends BaseResponse {

	private String CustName;
	private String Tel; // 联系电话
	private String Photo; // 经纪人头像
	private String CompanyName; // 公司名称
	private String StoreName; // 门店名称
	private Integer CustType; // 身份
	private String BrokerTitle; // 经纪人职务 二手房经纪人 高级经纪人
	private String ServiceName; // 服务名称
	/**
	 * The date stays a plain string here, and nothing in this class parses or checks the
	 * yyyy-MM-dd format.
	 */
	private String ExpireDate; // 过期时间(yyyy-MM-dd)
	/**
	 * Level is an Integer, so check it for null before unboxing it into an int.
	 */
	private Integer Level; // 经纪人等级
	/**
	 * Version is a double, so a value such as 1.1 may not compare exactly with == against a
	 * computed number.
	 */
	private double Version;
	/**
	 * Each certificate flag is a primitive boolean, so a missing value cannot be told apart from
	 * false.
	 */
	private boolean CreditCertificate;
	private boolean PhotoCertificate;
	private boolean PracticeCertificate;
	private boolean IsExpert;// 是否专家
	private boolean CardCertificate;
	/**
	 * The field spelling IsEnableAutoRfresh carries over into the getter and setter names below.
	 */
	private boolean IsEnableAutoRfresh;
	/**
	 * Both lists are ArrayList references that start null, and their getters return them directly,
	 * so changing the returned list changes the stored one.
	 */
	private ArrayList<ServiceBoard> ServiceBoards; // 片区集合
	private ArrayList<ServiceBuilding> ServiceBuildings; // 专盘

	
	public String getCustName() {
		return CustName;
	}

	
	public void setCustName(String custName) {
		CustName = custName;
	}

	
	public String getTel() {
		return Tel;
	}

	
	public void setTel(String tel) {
		Tel = tel;
	}

	
	public String getPhoto() {
		return Photo;
	}

	
	public void setPhoto(String photo) {
		Photo = photo;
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

	
	public Integer getCustType() {
		return CustType;
	}

	
	public void setCustType(Integer custType) {
		CustType = custType;
	}

	
	public String getBrokerTitle() {
		return BrokerTitle;
	}

	
	public void setBrokerTitle(String brokerTitle) {
		BrokerTitle = brokerTitle;
	}

	
	public String getServiceName() {
		return ServiceName;
	}

	
	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}

	
	public String getExpireDate() {
		return ExpireDate;
	}

	public void setExpireDate(String expireDate) {
		ExpireDate = expireDate;
	}

	
	public Integer getLevel() {
		return Level;
	}

	public void setLevel(Integer level) {
		Level = level;
	}

	
	/**
	 * The getter name adds the bean-style is prefix to the field name, giving
	 * isIsEnableAutoRfresh; isIsExpert follows the same pattern.
	 */
	public boolean isIsEnableAutoRfresh() {
		return IsEnableAutoRfresh;
	}

	
	public void setIsEnableAutoRfresh(boolean isEnableAutoRfresh) {
		IsEnableAutoRfresh = isEnableAutoRfresh;
	}

	
	public double getVersion() {
		return Version;
	}

	
	public void setVersion(double version) {
		Version = version;
	}

	
	public boolean isCreditCertificate() {
		return CreditCertificate;
	}

	public void setCreditCertificate(boolean creditCertificate) {
		CreditCertificate = creditCertificate;
	}

	
	public boolean isPhotoCertificate() {
		return PhotoCertificate;
	}

	public void setPhotoCertificate(boolean photoCertificate) {
		PhotoCertificate = photoCertificate;
	}

	
	public boolean isPracticeCertificate() {
		return PracticeCertificate;
	}

	public void setPracticeCertificate(boolean practiceCertificate) {
		PracticeCertificate = practiceCertificate;
	}

	
	public boolean isIsExpert() {
		return IsExpert;
	}

	public void setIsExpert(boolean isExpert) {
		IsExpert = isExpert;
	}

	
	public boolean isCardCertificate() {
		return CardCertificate;
	}

	public void setCardCertificate(boolean cardCertificate) {
		CardCertificate = cardCertificate;
	}

	
	public ArrayList<ServiceBoard> getServiceBoards() {
		return ServiceBoards;
	}

	
	public void setServiceBoards(ArrayList<ServiceBoard> serviceBoards) {
		ServiceBoards = serviceBoards;
	}

	
	public ArrayList<ServiceBuilding> getServiceBuildings() {
		return ServiceBuildings;
	}

	
	public void setServiceBuildings(ArrayList<ServiceBuilding> serviceBuildings) {
		ServiceBuildings = serviceBuildings;
	}

}
