/*
 * Holds one listing's id, building, region and board names, RoomCount and HollCount, area, price
 * with its unit, a picture string and floor data. LeaseList and TradeList keep lists of it. Unlike
 * House, it has the three name fields but no type. It also does not implement Serializable, so
 * writing it to a Java object stream throws NotSerializableException.
 */
package com.meldezo.message.model;

import java.math.BigDecimal;

/**
 * 将房子具体信息分离出来
 */
public class SendHouse {
	private long Id;
	private String BuildingName;
	private String RegionName;
	private String BoardName;
	private String HouseCommend;
	private int RoomCount;
	private int HollCount;
	/**
	 * Area and price are BigDecimal, which keeps exact decimal values; both are null after the
	 * no-arg constructor.
	 */
	private BigDecimal BldgArea;
	private BigDecimal RefPrice;
	/**
	 * A single String, not a list; nothing here splits it into separate values.
	 */
	private String Pics;
	private int Floor;
	private int FloorCount;
	private String PriceUnit;

	public SendHouse() {
	}

	/**
	 * Takes all thirteen values in field declaration order. Floor and FloorCount are adjacent
	 * ints, so swapped arguments still compile.
	 */
	public SendHouse(long id, String buildingName, String regionName, String boardName,
			String houseCommend, int roomCount, int hollCount, BigDecimal bldgArea,
			BigDecimal refPrice, String pics, int floor, int floorCount, String priceUnit) {
		super();
		Id = id;
		BuildingName = buildingName;
		RegionName = regionName;
		BoardName = boardName;
		HouseCommend = houseCommend;
		RoomCount = roomCount;
		HollCount = hollCount;
		BldgArea = bldgArea;
		RefPrice = refPrice;
		Pics = pics;
		Floor = floor;
		FloorCount = floorCount;
		PriceUnit = priceUnit;
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public String getBuildingName() {
		return BuildingName;
	}

	public String getRegionName() {
		return RegionName;
	}

	public void setRegionName(String regionName) {
		RegionName = regionName;
	}

	public String getBoardName() {
		return BoardName;
	}

	public void setBoardName(String boardName) {
		BoardName = boardName;
	}

	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}

	public String getHouseCommend() {
		return HouseCommend;
	}

	public void setHouseCommend(String houseCommend) {
		HouseCommend = houseCommend;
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

	public BigDecimal getBldgArea() {
		return BldgArea;
	}

	public void setBldgArea(BigDecimal bldgArea) {
		BldgArea = bldgArea;
	}

	public BigDecimal getRefPrice() {
		return RefPrice;
	}

	public void setRefPrice(BigDecimal refPrice) {
		RefPrice = refPrice;
	}

	public String getPics() {
		return Pics;
	}

	public void setPics(String pics) {
		Pics = pics;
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

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

}
