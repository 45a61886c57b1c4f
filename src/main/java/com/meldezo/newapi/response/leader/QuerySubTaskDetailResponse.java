/*
 * Extends BaseJavaResponse with the details of one sub-task: building, estate, sub-estate and unit
 * names, an address, a remark, floor and room numbers, an elevator count, image counts for the
 * building exterior, elevators, floors and mailboxes, and an elevator parking code. All fields are
 * plain values behind unchecked accessors. Nothing here ensures that startFloor is at most
 * highFloor or that the counts are non-negative. The one derived accessor converts the stored
 * parking code through ElevatorParkingEnum.find on every call and does not cache the result.
 */
package com.meldezo.newapi.response.leader;

import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.common.enums.ElevatorParkingEnum;

public class QuerySubTaskDetailResponse extends BaseJavaResponse {
    private String buildingAddress;
    private String buildingName;
    /**
     * The image counts are plain ints; a count that was never set reads as 0.
     */
    private int buildingOuterImgCount;
    private int elevatorCount;
    private int elevatorImgCount;
    /**
     * Raw int code, kept as received. Read it as an enum through findElevatorParkingEnum; what
     * that returns for a code the enum lacks is decided by ElevatorParkingEnum.find.
     */
    private int elevatorParking;
    private String estateName;
    private int floorImgCount;
    private int floorNumber;
    /**
     * highFloor, startFloor and floorNumber are independent values; no code ties them to each
     * other.
     */
    private int highFloor;
    private int mailboxImgCount;
    private String remark;
    private int roomNumber;
    private int startFloor;
    private String subEstateName;
    private String unitName;

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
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

    /**
     * Recomputed from the current int on each call, so after setElevatorParking(2) it returns
     * whatever find(2) yields, even if it was called earlier with a different code.
     */
    public ElevatorParkingEnum findElevatorParkingEnum() {
        return ElevatorParkingEnum.find(getElevatorParking());
    }

    public void setElevatorParking(int elevatorParking) {
        this.elevatorParking = elevatorParking;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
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

    public int getMailboxImgCount() {
        return mailboxImgCount;
    }

    public void setMailboxImgCount(int mailboxImgCount) {
        this.mailboxImgCount = mailboxImgCount;
    }

    public String getRemark() {
        return remark;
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

    public String getSubEstateName() {
        return subEstateName;
    }

    public void setSubEstateName(String subEstateName) {
        this.subEstateName = subEstateName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
