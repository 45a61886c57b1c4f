/*
 * Records one phone call between a broker and a customer: the owning BrokerId and CustomerId, when
 * the call began, the creation and modification audit fields, device and platform details, a
 * signature string, and the customer's name, sex and phone. It implements Serializable and has no
 * logic besides its accessors. The only derived value is findGenderEnum, which turns the stored
 * int sex code into a GenderEnum.
 */
package com.meldezo.model.customer;

import com.meldezo.newapi.common.enums.GenderEnum;

import java.io.Serializable;
import java.util.Date;

public class CallLog implements Serializable {
	/**
	 * int 主键Id
	 */
	private int Id;
	/**
	 * int 所属经纪人Id
	 */
	private int BrokerId;
	/**
	 * int 所属客户Id
	 */
	private int CustomerId;
	/**
	 * datetime 通话开始时间
	 */
	private Date StartTime;
	/**
	 * int 创建人
	 */
	private int Creator;
	/**
	 * datetime 创建时间
	 */
	private Date CreateTime;
	/**
	 * int 修改者
	 */
	private int Modifier;
	/**
	 * datetime 最后修改时间
	 */
	private Date LastModifiedTime;
	/**
	 * string 手机标识码
	 */
	private String Cid;
	/**
	 * string 所属平台
	 */
	private String Platform;
	/**
	 * string 签名信息
	 */
	private String Sign;
	/**
	 * string 客户姓名
	 */
	private String Customer;
	/**
	 * int 客户性别
	 */
	private int Sex;
	/**
	 * string 客户联系电话
	 */
	private String Phone;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	public int getBrokerId() {
		return BrokerId;
	}

	public void setBrokerId(int brokerId) {
		BrokerId = brokerId;
	}

	/**
	 * Only StartTime belongs to the call itself; CreateTime and LastModifiedTime below stamp the
	 * record.
	 */
	public Date getStartTime() {
		return StartTime;
	}

	public void setStartTime(Date startTime) {
		StartTime = startTime;
	}

	public int getCreator() {
		return Creator;
	}

	public void setCreator(int creator) {
		Creator = creator;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	public int getModifier() {
		return Modifier;
	}

	public void setModifier(int modifier) {
		Modifier = modifier;
	}

	public Date getLastModifiedTime() {
		return LastModifiedTime;
	}

	public void setLastModifiedTime(Date lastModifiedTime) {
		LastModifiedTime = lastModifiedTime;
	}

	public String getCid() {
		return Cid;
	}

	public void setCid(String cid) {
		Cid = cid;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}

	public String getSign() {
		return Sign;
	}

	public void setSign(String sign) {
		Sign = sign;
	}

	public String getCustomer() {
		return Customer;
	}

	public void setCustomer(String customer) {
		Customer = customer;
	}

	public int getSex() {
		return Sex;
	}

	public void setSex(int sex) {
		Sex = sex;
	}

	/**
	 * Looks up the raw Sex code through GenderEnum.find on every call, so the result follows
	 * whatever the setter last stored. Sex is a primitive int, so a record whose sex was never set
	 * is looked up with 0.
	 */
	public GenderEnum findGenderEnum(){
		return GenderEnum.find(getSex());
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}
}
