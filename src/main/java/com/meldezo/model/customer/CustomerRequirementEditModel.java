/*
 * Carries the editable fields of one customer requirement: house type, region and board, room
 * count, area and price bounds, check-in time, decoration and floor. Unlike CustomerReq, most
 * fields here are boxed types or Strings, so any field the caller never sets stays null, and the
 * room count is a String rather than an int code. Only the requirement id has a preset value, and
 * findHouseTypeEnum is the one derived value.
 */
package com.meldezo.model.customer;

import com.meldezo.newapi.common.enums.HouseTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;

public class CustomerRequirementEditModel implements Serializable {
    /**
     * 1 int 需求Id
     */
    private Integer CustomerRequirementId = -1;
    /**
     * 2 int 房源类型
     */
    private Integer HouseType;
    /**
     * 3 string 区域编码
     */
    private String RegionCode;
    /**
     * 4 string 区域名称
     */
    private String RegionName;
    /**
     * 5 int 板块编码
     */
    private Integer BoardId;
    /**
     * 6 string 板块名称
     */
    private String BoardName;
    /**
     * 7 string 所属房型
     */
    private String RoomCount;
    /**
     * 8 decimal 面积下限
     */
    private BigDecimal LowArea;
    /**
     * 9 decimal 面积上限
     */
    private BigDecimal HighArea;
    /**
     * 10 decimal 价格下限
     */
    private BigDecimal LowPrice;
    /**
     * 11 decimal 价格上限
     */
    private BigDecimal HighPrice;
    /**
     * 12 int 入住时间
     */
    private Integer CheckinTime;
    /**
     * 13 string 装修程度
     */
    private String Deck;
    /**
     * 14 string 楼层
     */
    private String Floor;

    /**
     * Returns -1 until setCustomerRequirementId is called, because the field is initialized to -1
     * rather than left null.
     */
    public Integer getCustomerRequirementId() {
        return CustomerRequirementId;
    }

    /**
     * This setter takes a primitive int that is boxed on assignment, so it cannot put null back
     * into the field.
     */
    public void setCustomerRequirementId(int customerRequirementId) {
        CustomerRequirementId = customerRequirementId;
    }

    public Integer getHouseType() {
        return HouseType;
    }

    /**
     * Passes the boxed HouseType to HouseTypeEnum.find. HouseType has no initializer, so it is
     * null until setHouseType runs.
     */
    public HouseTypeEnum findHouseTypeEnum(){
        return HouseTypeEnum.find(getHouseType());
    }

    public void setHouseType(Integer houseType) {
        HouseType = houseType;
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

    /**
     * Room count is free text here, while CustomerReq and CustomerPublish keep it as an int code
     * for RoomCountEnum.
     */
    public String getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(String roomCount) {
        RoomCount = roomCount;
    }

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

    /**
     * Deck and Floor are both Strings in this model, while HouseVersion keeps its Deck as a Float.
     */
    public String getDeck() {
        return Deck;
    }

    public void setDeck(String deck) {
        Deck = deck;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public Integer getCheckinTime() {
        return CheckinTime;
    }

    public void setCheckinTime(Integer checkinTime) {
        CheckinTime = checkinTime;
    }
}
