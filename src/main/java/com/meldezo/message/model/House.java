/*
 * Holds one property's id, picture, RoomCount and HollCount, price with its unit, area and floor
 * data, plus a buildingName and type that only setters fill. It implements Serializable, so whole
 * objects can go through Java object streams; its String, BigDecimal and Integer fields serialize
 * as they are.
 */
package com.meldezo.message.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 房产表
 */
public class House implements Serializable {
	private long HouId; /* 物业Id */
	private String HouseCommend; /* 推荐 */
	private String Pic; /* 图片 */
	private int RoomCount; /* 房间数量 */
	private int HollCount; /* 客厅数量 */
	/**
	 * BigDecimal keeps the price as an exact decimal; it is null when the no-arg constructor is
	 * used.
	 */
	private BigDecimal RefPrice; /* 参考价格 */
	private String PriceUnit; /* 价格单位 */
	private BigDecimal BldgArea; /* 建筑面积 */
	private int Floor; /* 楼层 */
	private int FloorCount; /* 总楼层高度 */

	/**
	 * Set only through setBuildingName; neither constructor fills it.
	 */
	private String buildingName;

	/**
	 * Boxed Integer, so it stays null until setType runs; assigning getType() to an int before
	 * then throws NullPointerException.
	 */
	private Integer type;

	public House() {
	}

	/**
	 * Fills the ten commented fields in declaration order; buildingName and type stay null.
	 */
	public House(long houId, String houseCommend, String pic, int roomCount, int hollCount, BigDecimal refPrice,
			String priceUnit, BigDecimal bldgArea, int floor, int floorCount) {
		super();
		HouId = houId;
		HouseCommend = houseCommend;
		Pic = pic;
		RoomCount = roomCount;
		HollCount = hollCount;
		RefPrice = refPrice;
		PriceUnit = priceUnit;
		BldgArea = bldgArea;
		Floor = floor;
		FloorCount = floorCount;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public long getHouId() {
		return HouId;
	}

	public void setHouId(long houId) {
		HouId = houId;
	}

	public String getHouseCommend() {
		return HouseCommend;
	}

	public void setHouseCommend(String houseCommend) {
		HouseCommend = houseCommend;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public int getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(int roomCount) {
		RoomCount = roomCount;
	}

	public int getHollCount() {
		return HollCount;
	}

	public void setHollCount(int hollCount) {
		HollCount = hollCount;
	}

	public BigDecimal getRefPrice() {
		return RefPrice;
	}

	public void setRefPrice(BigDecimal refPrice) {
		RefPrice = refPrice;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public BigDecimal getBldgArea() {
		return BldgArea;
	}

	public void setBldgArea(BigDecimal bldgArea) {
		BldgArea = bldgArea;
	}

	public int getFloor() {
		return Floor;
	}

	public void setFloor(int floor) {
		Floor = floor;
	}

	public int getFloorCount() {
		return FloorCount;
	}

	public void setFloorCount(int floorCount) {
		FloorCount = floorCount;
	}

}
