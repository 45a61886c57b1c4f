/*
 * Models the reply listing the rooms of other buildings in the same estate. Each ListBean pairs
 * one sub-task's building and unit with that sub-task's FloorData list, the same type
 * SubmitRoomsRequest sends as floorList. No default list is created, so if the reply omits list or
 * floorData the field stays null and callers must check before iterating.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.model.broker.FloorData;
import com.meldezo.newapi.base.BaseJavaResponse;

import java.util.List;

/**
 * 同楼盘其他楼栋的房号（broker/queryAllRooms）：每项一个子任务（楼栋、单元）及其各层房号。
 */
public class QueryAllRoomsResponse extends BaseJavaResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An int, so a reply without subTaskId leaves 0 here rather than null.
         */
        private int subTaskId;
        private String buildingNo;
        private String unitNo;
        private List<FloorData> floorData;

        public int getSubTaskId() {
            return subTaskId;
        }

        public void setSubTaskId(int subTaskId) {
            this.subTaskId = subTaskId;
        }

        public String getBuildingNo() {
            return buildingNo;
        }

        public void setBuildingNo(String buildingNo) {
            this.buildingNo = buildingNo;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public void setUnitNo(String unitNo) {
            this.unitNo = unitNo;
        }

        public List<FloorData> getFloorData() {
            return floorData;
        }

        public void setFloorData(List<FloorData> floorData) {
            this.floorData = floorData;
        }
    }
}
