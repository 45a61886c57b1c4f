/*
 * Response describing one subtask's building: int counts for floors, elevators, rooms and photos
 * per category, plus name and address Strings. Several String getters never return null: they map
 * null to an empty string, and two of them also map the literal text null to empty, so the rules
 * differ from field to field. Int fields default to 0 when not set.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

public class QuerySubTaskDetailResponse extends BaseJavaResponse {

    /**
     * Explicit no-argument constructor; fields keep Java defaults, 0 for ints and null for
     * Strings.
     */
    public QuerySubTaskDetailResponse() {
    }

    private int id ;
    private int elevatorParking;
    private int highFloor;
    private int elevatorCount;
    private int floorNumber;
    /**
     * startFloor and floorNumber are stored independently; nothing here checks that they agree
     * with highFloor.
     */
    private int startFloor;
    private int isVilla;//是否联排


    /**
     * Photo counts per category, each 0 until set.
     */
    private int buildingOuterImgCount;
    private int elevatorImgCount;
    private int floorImgCount;
    private int mailboxImgCount;

    private int roomNumber;
    private String estateName;
    private String buildingName;
    private String unitName;
    private String buildingAddress;
    private String remark;
    /**
     * The raw value is kept as given; cleanup happens only in getSubEstateName.
     */
    private String subEstateName ;// 楼盘


    /**
     * Example: null gives an empty string, the text null gives an empty string, and any other
     * value, including an empty string, is returned unchanged.
     */
    public String getSubEstateName() {
        return subEstateName == null || "null".equals(subEstateName) ? "" : subEstateName;
    }

    public void setSubEstateName(String subEstateName) {
        this.subEstateName = subEstateName;
    }



    /**
     * Only null is replaced here; the literal text null is returned as it is, unlike in
     * getSubEstateName and getBuildingAddress.
     */
    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    public String getBuildingName() {
        return buildingName == null ? "" : buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }


    public String getEstateName() {
        return estateName == null ? "" : estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    /**
     * Same rule as getSubEstateName: null and the literal text null both become an empty string.
     */
    public String getBuildingAddress() {
        return buildingAddress==null||"null".equals(buildingAddress)?"":buildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public int getBuildingOuterImgCount() {
        return buildingOuterImgCount;
    }

    public void setBuildingOuterImgCount(int buildingOuterImgCount) {
        this.buildingOuterImgCount = buildingOuterImgCount;
    }

    public int getElevatorCount() {
        return elevatorCount;
    }

    public void setElevatorCount(int elevatorCount) {
        this.elevatorCount = elevatorCount;
    }

    public int getElevatorImgCount() {
        return elevatorImgCount;
    }

    public void setElevatorImgCount(int elevatorImgCount) {
        this.elevatorImgCount = elevatorImgCount;
    }

    public int getElevatorParking() {
        return elevatorParking;
    }

    public void setElevatorParking(int elevatorParking) {
        this.elevatorParking = elevatorParking;
    }

    public int getFloorImgCount() {
        return floorImgCount;
    }

    public void setFloorImgCount(int floorImgCount) {
        this.floorImgCount = floorImgCount;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public int getHighFloor() {
        return highFloor;
    }

    public void setHighFloor(int highFloor) {
        this.highFloor = highFloor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMailboxImgCount() {
        return mailboxImgCount;
    }

    public void setMailboxImgCount(int mailboxImgCount) {
        this.mailboxImgCount = mailboxImgCount;
    }

    /**
     * Null becomes an empty string, so callers can append or display the remark without a null
     * check.
     */
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public int getStartFloor() {
        return startFloor;
    }

    public void setStartFloor(int startFloor) {
        this.startFloor = startFloor;
    }

    public int getIsVilla() {
        return isVilla;
    }

    public void setIsVilla(int isVilla) {
        this.isVilla = isVilla;
    }
}
