/*
 * Holds one buyer requirement: the wanted region and board, a room-count code, area and price
 * ranges, the property type, a description, the creation time, the platform, and the customer's
 * contact and identity fields. Each range is two independent BigDecimal bounds. The class never
 * compares them, so a low bound above the high bound, or a missing bound, is passed on as given.
 * It implements Serializable, and its only logic is in the same three helpers as CustomerPublish:
 * two derive enums from int codes and one derives a date string from CreateTime.
 */
package com.meldezo.model.customer;

import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.common.enums.RoomCountEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

public class CustomerReq implements Serializable {
	/**
	 * int 主键Id
	 */
	private int Id;
	/**
	 * string 区域编码
	 */
	private String RegionCode;
	/**
	 * string 区域名称
	 */
	private String RegionName;
	/**
	 * int 板块编码
	 */
	private int BoardId;
	/**
	 * string 板块名称
	 */
	private String BoardName;
	/**
	 * int 所属房型
	 */
	private int RoomCount;
	/**
	 * decimal 面积下限
	 */
	private BigDecimal LowArea;
	/**
	 * decimal 面积上限
	 */
	private BigDecimal HighArea;
	/**
	 * decimal 价格下限
	 */
	private BigDecimal LowPrice;
	/**
	 * decimal 价格上限
	 */
	private BigDecimal HighPrice;
	/**
	 * string 需求客户描述信息
	 */
	private String Description;
	/**
	 * datetime 创建时间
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
	 * int 所属求购客户编号
	 */
	private int ReqCustId;
	/**
	 * int 所属会员用户Id，无会员用户则为空
	 */
	private int UserId;
	/**
	 * string 所属客户手机号码
	 */
	private String ClientId;



	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getRegionCode() {
		return RegionCode;
	}
	public void setRegionCode(String regionCode) {
		RegionCode = regionCode;
	}
	public String getRegionName() {
		return RegionName;
	}
	public void setRegionName(String regionName) {
		RegionName = regionName;
	}
	/**
	 * BoardId is an int code while RegionCode is a String, so an unset board reads 0 and an unset
	 * region reads null.
	 */
	public int getBoardId() {
		return BoardId;
	}
	public void setBoardId(int boardId) {
		BoardId = boardId;
	}
	public String getBoardName() {
		return BoardName;
	}
	public void setBoardName(String boardName) {
		BoardName = boardName;
	}
	public int getRoomCount() {
		return RoomCount;
	}
	/**
	 * Resolves RoomCountEnum from the int RoomCount each time it is called, so it always reflects
	 * the value the setter last stored.
	 */
	public RoomCountEnum findRoomCountEnum(){
		return RoomCountEnum.find(getRoomCount());
	}
	public void setRoomCount(int roomCount) {
		RoomCount = roomCount;
	}
	/**
	 * LowArea and HighArea, like the price pair, are boxed BigDecimal and stay null until set, so
	 * callers must test for null before comparing them.
	 */
	public BigDecimal getLowArea() {
		return LowArea;
	}
	public void setLowArea(BigDecimal lowArea) {
		LowArea = lowArea;
	}
	public BigDecimal getHighArea() {
		return HighArea;
	}
	public void setHighArea(BigDecimal highArea) {
		HighArea = highArea;
	}
	public BigDecimal getLowPrice() {
		return LowPrice;
	}
	public void setLowPrice(BigDecimal lowPrice) {
		LowPrice = lowPrice;
	}
	public BigDecimal getHighPrice() {
		return HighPrice;
	}
	public void setHighPrice(BigDecimal highPrice) {
		HighPrice = highPrice;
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
	 * Gives the creation date as yyyy-MM-dd in the JVM default time zone, and returns null when
	 * there is no CreateTime.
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
	public int getType() {
		return Type;
	}
	public HouseTypeEnum findHouseTypeEnum(){
		return HouseTypeEnum.find(getType());
	}
	public void setType(int type) {
		Type = type;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getReqCustId() {
		return ReqCustId;
	}
	public void setReqCustId(int reqCustId) {
		ReqCustId = reqCustId;
	}
	/**
	 * UserId is a primitive int, so a requirement with no member user reads 0.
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


}
