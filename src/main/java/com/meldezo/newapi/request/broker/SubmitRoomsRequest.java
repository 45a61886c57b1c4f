/*
 * Sends one sub-task's room layout, floor by floor, together with the submitting user's id. The
 * FloorData list is kept by reference, not copied, so later changes to the caller's list show
 * through getFloorList.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseJavaRequest;
import com.meldezo.model.broker.FloorData;

import java.util.List;

/**
 * 楼栋房号提交请求（broker/submitRooms）：整栋楼各层的房号
 */
public class SubmitRoomsRequest extends BaseJavaRequest {
    /**
     * userId and subTaskId are ints, so leaving either unset leaves it at 0.
     */
    private int userId;
    private int subTaskId;
    private List<FloorData> floorList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }

    public List<FloorData> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<FloorData> floorList) {
        this.floorList = floorList;
    }
}
