/*
 * Holds one property that a selling customer lists: building, room-count code, area, asking price,
 * description, property type, contact and owner identifiers, and an import flag. It implements
 * Serializable and is otherwise a plain set of accessors. Three helpers derive values from stored
 * fields: findRoomCountEnum and findHouseTypeEnum look up enums from the int codes, and
 * formatCreateTime renders the creation date as text.
 */
package com.meldezo.model.customer;

import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.common.enums.RoomCountEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

public class CustomerPublish implements Serializable {
	/**
	 * int 主键Id
	 */
	private int Id;
	/**
	 * int 所属楼盘Id
	 */
	private int BuildingId;
	/**
	 * string 楼盘名称
	 */
	private String BuildingName;
	/**
	 * int 所属房型
	 */
	private int RoomCount;
	/**
	 * decimal 面积
	 */
	private BigDecimal Area;
	/**
	 * decimal 业主期望价格
	 */
	private BigDecimal Price;
	/**
	 * string 房源描述信息
	 */
	private String Description;
	/**
	 * datetime 创建时间，用于统计
	 */
	private Date CreateTime;
	/**
	 * string 所属平台
	 */
	private String Platform;
	/**
	 * string 手机标识码，做为无会员用户统一身份使用
	 */
	private String Phone;
	/**
	 * int 物业类型
	 */
	private int Type;
	/**
	 * string 名字
	 */
	private String Name;
	/**
	 * int 所属出售客户编号
	 */
	private int PublishCustId;
	/**
	 * int 所属会员用户Id，无会员用户则为空
	 */
	private int UserId;
	/**
	 * string 所属客户手机号码
	 */
	private String ClientId;
	/**
	 * bool 是否为批量导入
	 */
	private boolean IsImport;
	

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getBuildingId() {
		return BuildingId;
	}
	public void setBuildingId(int buildingId) {
		BuildingId = buildingId;
	}
	public String getBuildingName() {
		return BuildingName;
	}
	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}
	public int getRoomCount() {
		return RoomCount;
	}
	public void setRoomCount(int roomCount) {
		RoomCount = roomCount;
	}
	/**
	 * Looks up RoomCountEnum from the int RoomCount on every call; a count that was never set is
	 * looked up as 0.
	 */
	public RoomCountEnum findRoomCountEnum(){
		return RoomCountEnum.find(getRoomCount());
	}
	public BigDecimal getArea() {
		return Area;
	}
	public void setArea(BigDecimal area) {
		Area = area;
	}
	public BigDecimal getPrice() {
		return Price;
	}
	public void setPrice(BigDecimal price) {
		Price = price;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public Date getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}
	/**
	 * Returns the date only, as yyyy-MM-dd, while CustomerFollow's version adds hours and minutes.
	 * A null CreateTime returns null.
	 */
	public String formatCreateTime() {
		return getCreateTime() != null ? String.format(Locale.CHINA, "%1$tY-%1$tm-%1$td", getCreateTime()) : null;
	}
	public String getPlatform() {
		return Platform;
	}
	public void setPlatform(String platform) {
		Platform = platform;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	/**
	 * The house-type enum is looked up from the field named Type, because this class has no
	 * HouseType field. Type is an int, so an unset type is looked up as 0.
	 */
	public HouseTypeEnum findHouseTypeEnum(){
		return HouseTypeEnum.find(getType());
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getPublishCustId() {
		return PublishCustId;
	}
	public void setPublishCustId(int publishCustId) {
		PublishCustId = publishCustId;
	}
	/**
	 * UserId is a primitive int, so when no member user is attached it reads 0 rather than empty.
	 */
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public String getClientId() {
		return ClientId;
	}
	public void setClientId(String clientId) {
		ClientId = clientId;
	}
	/**
	 * Because this getter is named getIsImport and not isImport, JavaBeans introspection reports
	 * the property as isImport rather than import.
	 */
	public boolean getIsImport() {
		return IsImport;
	}
	public void setIsImport(boolean isImport) {
		IsImport = isImport;
	}


}
