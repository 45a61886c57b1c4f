/*
 * Describes one customer entry: row and customer ids, a Cid string, name, photo, label, star flag,
 * phone, remark and creation time, plus last contact time, level and a name first letter. The
 * ten-argument constructor sets only the first ten, so the last three stay null or 0 until their
 * setters run.
 */
package com.meldezo.model.message;

public class AttentionCustom {
	private long Id;
	private String Cid;
	private long CustId;
	private String Name;
	private String Photo;
	private String Label;
	/**
	 * Written by both setIsStar and setStar and read by isStar, so either setter changes the same
	 * value.
	 */
	private boolean IsStar;
	private String Phone;
	private String Remark;
	private String CreateTime;
	private String lastContactTime;
	private int level;
	/**
	 * Stored independently of Name and never derived here, so it can disagree with Name if only
	 * one of them is set.
	 */
	private String nameFirstLetter;

	public AttentionCustom() {
		super();
	}

	public String getNameFirstLetter() {
		return nameFirstLetter;
	}

	public void setNameFirstLetter(String nameFirstLetter) {
		this.nameFirstLetter = nameFirstLetter;
	}

	/**
	 * Leaves lastContactTime and nameFirstLetter null and level at 0, so their setters must be
	 * called afterwards to fill them.
	 */
	public AttentionCustom(long id, String cid, long custId, String name,
			String photo, String label, boolean isStar, String phone,
			String remark, String createTime) {
		super();
		Id = id;
		Cid = cid;
		CustId = custId;
		Name = name;
		Photo = photo;
		Label = label;
		IsStar = isStar;
		Phone = phone;
		Remark = remark;
		CreateTime = createTime;
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public String getCid() {
		return Cid;
	}

	public void setCid(String cid) {
		Cid = cid;
	}

	public long getCustId() {
		return CustId;
	}

	public void setCustId(long custId) {
		CustId = custId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public String getLabel() {
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public boolean isStar() {
		return IsStar;
	}

	public void setIsStar(boolean isStar) {
		IsStar = isStar;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setStar(boolean star) {
		IsStar = star;
	}

	public String getLastContactTime() {
		return lastContactTime;
	}

	public void setLastContactTime(String lastContactTime) {
		this.lastContactTime = lastContactTime;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
