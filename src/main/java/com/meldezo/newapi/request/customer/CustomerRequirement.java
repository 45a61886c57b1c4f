/*
 * Describes one customer requirement as nullable bounds, ids and names plus three comma-joined
 * strings. RoomCount and Deck grow by appended text and Floor by enum codes each followed by a
 * comma; their getters drop one trailing comma before returning.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.common.enums.FloorEnum;

import java.math.BigDecimal;

public class CustomerRequirement {
    /**
     * The BigDecimal bounds are independent nullable fields; nothing here requires LowArea to be
     * at most HighArea or LowPrice at most HighPrice.
     */
    private BigDecimal HighArea;
    private BigDecimal HighPrice;
    private BigDecimal LowArea;
    private BigDecimal LowPrice;
    private String BoardName;
    private String Deck;
    private Integer HouseType;
    private Integer CustomerLevel;
    private String Floor;
    private Integer BoardId;
    private String RegionCode;
    private String RegionName;
    private String RoomCount;
    private Integer CheckinTime;

    public Integer getCustomerLevel() {
        return CustomerLevel;
    }

    public void setCustomerLevel(Integer customerLevel) {
        CustomerLevel = customerLevel;
    }

    public Integer getHouseType() {
        return HouseType;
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

    public String getRoomCount() {
        // Strips only one trailing comma and writes the shorter string back into the field, so the
        // trim persists: after addRoomCount("2,") and addRoomCount("3,") the field is "2,3,", and
        // this returns and keeps "2,3".
        if (RoomCount != null && RoomCount.endsWith(",")) {
            RoomCount = RoomCount.substring(0, RoomCount.length() - 1);
        }
        return RoomCount;
    }

    public void setRoomCount(String roomCount) {
        RoomCount = roomCount;
    }

    public void addRoomCount(String roomCount) {
        // A null field is treated as empty and the argument is appended verbatim, so any separator
        // has to be part of roomCount itself.
        RoomCount = (RoomCount == null ? "" : RoomCount) + roomCount;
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

    public String getDeck() {
        if (Deck != null && Deck.endsWith(",")) {
            Deck = Deck.substring(0, Deck.length() - 1);
        }
        return Deck;
    }

    public void setDeck(String deck) {

        Deck = deck;

    }

    public void addDeck(String deck) {
        // Works like addRoomCount: it appends the deck text unchanged after a null-safe start,
        // without adding a separator.
        Deck = (Deck == null ? "" : Deck) + deck;

    }

    public String getFloor() {
        if (Floor != null && Floor.endsWith(",")) {
            Floor = Floor.substring(0, Floor.length() - 1);
        }
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public void addFloor(FloorEnum floorEnum) {
        // Unlike the other add methods, this one appends the enum's code string followed by a
        // comma, so two calls yield codeA,codeB, until getFloor trims the final comma; a null
        // floorEnum throws NullPointerException.
        Floor = (Floor == null ? "" : Floor) + floorEnum.getCodeStr() + ",";
    }

    public Integer getCheckinTime() {
        return CheckinTime;
    }

    public void setCheckinTime(Integer checkinTime) {
        CheckinTime = checkinTime;
    }

}
