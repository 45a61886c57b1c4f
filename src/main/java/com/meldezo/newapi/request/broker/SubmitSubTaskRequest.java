/*
 * Gathers the results of a sub-task for submission on top of BaseJavaRequest: address, floor and
 * elevator numbers, image counts, a remark and the list of images. Numeric fields are ints, so any
 * that are not set read as 0, and the image list is created on first read.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.model.leader.ImgInfo;
import com.meldezo.newapi.base.BaseJavaRequest;

import java.util.ArrayList;
import java.util.List;

/**
*  提交子任务
 * */
public class SubmitSubTaskRequest extends BaseJavaRequest {

    private String buildingAddress;
    /**
     * Counts are stored as given; no setter rejects negatives or checks them against the size of
     * imgList.
     */
    private int buildingOuterImgCount;
    private int elevatorCount;
    private int elevatorImgCount;
    private int floorImgCount;
    /**
     * floorNumber, highFloor and startFloor are independent ints; nothing here requires startFloor
     * to be at most highFloor.
     */
    private int floorNumber;
    private int highFloor;
    /**
     * Both id and subTaskId exist and are set separately.
     */
    private int id;
    /**
     * This is the only field that is not private, so code in this package can read it directly and
     * see null before getImgList has run.
     */
    List<ImgInfo> imgList;
    /**
     * An int, not a boolean, so any number can be stored.
     */
    private int isVilla;
    private int mailboxImgCount;
    private String remark;
    private int startFloor;
    private int subTaskId;
    private int userId;
    private int elevatorParking;

    public int getElevatorParking() {
        return elevatorParking;
    }

    public void setElevatorParking(int elevatorParking) {
        this.elevatorParking = elevatorParking;
    }

    public String getBuildingAddress() {
        return buildingAddress;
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

    public List<ImgInfo> getImgList() {
        // Creates and keeps an empty ArrayList on first read, so this never returns null and any
        // items a caller adds to the returned list stay in the request.
        if(imgList==null){
            imgList=new ArrayList<>();
        }
        return imgList;
    }

    /**
     * Accepts null; the next getImgList call then makes a fresh empty list.
     */
    public void setImgList(List<ImgInfo> imgList) {
        this.imgList = imgList;
    }

    public int getIsVilla() {
        return isVilla;
    }

    public void setIsVilla(int isVilla) {
        this.isVilla = isVilla;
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

    public int getStartFloor() {
        return startFloor;
    }

    public void setStartFloor(int startFloor) {
        this.startFloor = startFloor;
    }

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
