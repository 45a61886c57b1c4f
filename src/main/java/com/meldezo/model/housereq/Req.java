/*
 * Carries one requirement record: region and board identifiers, room count, area and price bounds,
 * client and user ids, a description, name, creation time, platform, a Type code and a grab flag.
 * Boxed fields start null, so an unset value stays distinct from zero, while the int Type starts
 * at 0 and canGrab starts true.
 */
package com.meldezo.model.housereq;

public class Req {
	/**
	 * Null until setId is called, since Integer has no zero default.
	 */
	private Integer Id;
	private String RegionCode;
	private String RegionName;
	private String ClientId;
	private Integer BoardId;
	private String BoardName;
	private Integer RoomCount;
	/**
	 * Each area bound is stored independently and may be null, and nothing in this class compares
	 * LowArea with HighArea.
	 */
	private Double LowArea;
	private Double HighArea;
	/**
	 * Like the area bounds, LowPrice and HighPrice are set separately and never checked against
	 * each other.
	 */
	private Double LowPrice;
	private Double HighPrice;
	private String Description;
	private Integer UserId;
	private Integer ReqCustId;
	private String Name;
	/**
	 * Kept as an unparsed String, so its format is whatever the setter received.
	 */
	private String CreateTime;
	private String Platform;
	/**
	 * Primitive int, so a record that never had setType called reports 0.
	 */
	private int Type;
	// 是否可以抢单
	private boolean canGrab = true;

	/**
	 * Uses the is prefix that bean conventions allow for primitive boolean properties.
	 */
	public boolean isCanGrab() {
		return canGrab;
	}

	public void setCanGrab(boolean canGrab) {
		this.canGrab = canGrab;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public Integer getReqCustId() {
		return ReqCustId;
	}

	public void setReqCustId(Integer reqCustId) {
		this.ReqCustId = reqCustId;
	}

	public Integer getUserId() {
		return UserId;
	}

	public void setUserId(Integer userId) {
		this.UserId = userId;
	}

	public String getClientId() {
		return ClientId;
	}

	public void setClientId(String clientId) {
		ClientId = clientId;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public Integer getId() {
		return Id;
	}

	public void setId(Integer id) {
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

	public Integer getBoardId() {
		return BoardId;
	}

	public void setBoardId(Integer boardId) {
		BoardId = boardId;
	}

	public String getBoardName() {
		return BoardName;
	}

	public void setBoardName(String boardName) {
		BoardName = boardName;
	}

	public Integer getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(Integer roomCount) {
		RoomCount = roomCount;
	}

	public Double getLowArea() {
		return LowArea;
	}

	public void setLowArea(Double lowArea) {
		LowArea = lowArea;
	}

	public Double getHighArea() {
		return HighArea;
	}

	public void setHighArea(Double highArea) {
		HighArea = highArea;
	}

	public Double getLowPrice() {
		return LowPrice;
	}

	public void setLowPrice(Double lowPrice) {
		LowPrice = lowPrice;
	}

	public Double getHighPrice() {
		return HighPrice;
	}

	public void setHighPrice(Double highPrice) {
		HighPrice = highPrice;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}

}
