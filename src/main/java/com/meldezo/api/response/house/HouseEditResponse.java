/*
 * Response carrying one house listing in editable form: building identity and address, room
 * counts, build year, area and price, floors, layout and orientation codes, text, images and
 * contact details. Each property is a boxed value, String or list with a plain getter and setter,
 * so anything left unset reads back as null.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.HouseImage;

import java.util.List;

//完整房源的编辑信息
public class HouseEditResponse extends BaseResponse {
	/**
	 * With a getter named getIsHot on a boxed Boolean, bean introspection sees a property called
	 * isHot, not hot.
	 */
	public Boolean getIsHot() {
		return IsHot;
	}

	public void setIsHot(Boolean isHot) {
		IsHot = isHot;
	}

	/**
	 * Null means the count was not supplied, which callers must tell apart from zero.
	 */
	public Integer getLeftLabelCount() {
		return LeftLabelCount;
	}

	public void setLeftLabelCount(Integer leftLabelCount) {
		LeftLabelCount = leftLabelCount;
	}

	/**
	 * Fields sit below their accessors throughout this class; declaration order has no effect in
	 * Java.
	 */
	private Boolean IsHot;// 是否是热点房源
	private Integer LeftLabelCount;// 剩余推荐标签数量

	/**
	 * Integer code stored and returned unchanged; no range is checked.
	 */
	public Integer getSellStatus() {
		return SellStatus;
	}

	public void setSellStatus(Integer sellStatus) {
		SellStatus = sellStatus;
	}

	private Integer SellStatus;

	public Long getBuildingId() {
		return BuildingId;
	}

	public void setBuildingId(Long buildingId) {
		BuildingId = buildingId;
	}

	public String getBuildingName() {
		return BuildingName;
	}

	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}

	public String getAddr() {
		return Addr;
	}

	public void setAddr(String addr) {
		Addr = addr;
	}

	public Integer getHouseKind() {
		return HouseKind;
	}

	public void setHouseKind(Integer houseKind) {
		HouseKind = houseKind;
	}

	public Integer getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(Integer roomCount) {
		RoomCount = roomCount;
	}

	/**
	 * Counts such as HollCount are stored as given; nothing keeps them non-negative.
	 */
	public Integer getHollCount() {
		return HollCount;
	}

	public void setHollCount(Integer hollCount) {
		HollCount = hollCount;
	}

	public Integer getLooCount() {
		return LooCount;
	}

	public void setLooCount(Integer looCount) {
		LooCount = looCount;
	}

	public Integer getCookroom() {
		return Cookroom;
	}

	public void setCookroom(Integer cookroom) {
		Cookroom = cookroom;
	}

	public Integer getTerrace() {
		return Terrace;
	}

	public void setTerrace(Integer terrace) {
		Terrace = terrace;
	}

	public Integer getBirthYear() {
		return BirthYear;
	}

	public void setBirthYear(Integer birthYear) {
		BirthYear = birthYear;
	}

	public String getInsideCode() {
		return InsideCode;
	}

	public void setInsideCode(String insideCode) {
		InsideCode = insideCode;
	}

	/**
	 * Area and price are Float, so a value like 123.45 is kept as the nearest single-precision
	 * number.
	 */
	public Float getBldgArea() {
		return BldgArea;
	}

	public void setBldgArea(Float bldgArea) {
		BldgArea = bldgArea;
	}

	public Float getRefPrice() {
		return RefPrice;
	}

	public void setRefPrice(Float refPrice) {
		RefPrice = refPrice;
	}

	/**
	 * Floor and FloorCount are set separately; nothing checks that Floor does not exceed
	 * FloorCount.
	 */
	public Integer getFloor() {
		return Floor;
	}

	public void setFloor(Integer floor) {
		Floor = floor;
	}

	public Integer getFloorCount() {
		return FloorCount;
	}

	public void setFloorCount(Integer floorCount) {
		FloorCount = floorCount;
	}

	/**
	 * Deck here is an Integer code, unlike the Deck model type listed by DecksResponse.
	 */
	public Integer getDeck() {
		return Deck;
	}

	public void setDeck(Integer deck) {
		Deck = deck;
	}

	public Integer getDirect() {
		return Direct;
	}

	public void setDirect(Integer direct) {
		Direct = direct;
	}

	public String getHouseCommend() {
		return HouseCommend;
	}

	public void setHouseCommend(String houseCommend) {
		HouseCommend = houseCommend;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	/**
	 * Pics is one String beside the two HouseImage lists; nothing here keeps them in step.
	 */
	public String getPics() {
		return Pics;
	}

	public void setPics(String pics) {
		Pics = pics;
	}

	public String getLinkMan() {
		return LinkMan;
	}

	public void setLinkMan(String linkMan) {
		LinkMan = linkMan;
	}

	/**
	 * The LinktTel spelling carries into the accessor names, so renaming the field changes the
	 * bean property name.
	 */
	public String getLinktTel() {
		return LinktTel;
	}

	public void setLinktTel(String linktTel) {
		LinktTel = linktTel;
	}

	/**
	 * Image lists are returned as stored, not copied, so edits by the caller change this response.
	 */
	public List<HouseImage> getRoomTypeImgs() {
		return RoomTypeImgs;
	}

	public void setRoomTypeImgs(List<HouseImage> roomTypeImgs) {
		RoomTypeImgs = roomTypeImgs;
	}

	public List<HouseImage> getHouseImgs() {
		return HouseImgs;
	}

	public void setHouseImgs(List<HouseImage> houseImgs) {
		HouseImgs = houseImgs;
	}

	private Long BuildingId;// 小区ID
	private String BuildingName;// 小区名称
	private String Addr;// 地址
	private Integer HouseKind;// 房源类型
	private Integer RoomCount;// 室
	private Integer HollCount;// 厅
	private Integer LooCount;// 卫
	private Integer Cookroom;// 厨
	private Integer Terrace;// 阳台
	private Integer BirthYear;// 建成日期
	private String InsideCode;// 内部编号
	private Float BldgArea;// 面积
	private Float RefPrice;// 总价
	private Integer Floor;// 楼层
	private Integer FloorCount;// 总楼层
	private Integer Deck;// 格局(户型)
	private Integer Direct;// 朝向(朝向)
	private String HouseCommend;// 房源描述
	private String Remark;// 备注
	private String Pics;// 图片
	private List<HouseImage> RoomTypeImgs;// 户型图地址和名称
	private List<HouseImage> HouseImgs;// 室内图
	private String LinkMan;// 联系人
	private String LinktTel;// 业主电话

}
