/*
 * Paged query filtered by an Integer building id and five Integer counts named as in
 * NewHouseSaveRequest, each stored as given so that unset criteria stay null.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetPageRequest;

/**
 * 系统户型图
 */

public class NewSystemRoomTypeImgRequest extends BaseNetPageRequest {

    /**
     * Integer here but Long in NewHouseSaveRequest, so an id above 2147483647 cannot be carried
     * over without narrowing.
     */
    private Integer BuildingId;


    private Integer RoomCount;

    private Integer HollCount;

    private Integer LooCount;

    private Integer Cookroom;

    private Integer Terrace;

    public Integer getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(Integer buildingId) {
        BuildingId = buildingId;
    }

    public Integer getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(Integer roomCount) {
        RoomCount = roomCount;
    }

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
}
