/*
 * Wraps the detail of one subtask in a single data object. The response extends the Java-style
 * base response and adds a DataBean holding building and estate names, floor and room figures,
 * image counts for several locations, and a remark. Both classes are plain holders with no logic
 * and no shared state. The outer data reference is null until setData is called, so callers must
 * check it before reading any detail.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

public class SubTaskDetailResponse extends BaseJavaResponse {

    /**
     * data : {"highFloor":1,"elevatorImgCount":1,"estateName":"云山诗意","remark":"123","elevatorParking":-1,"floorImgCount":1,"mailboxImgCount":1,"buildingOuterImgCount":1,"buildingAddress":"东区雅苑30号楼","floorNumber":1,"elevatorCount":0,"buildingName":"30栋","subEstateName":"东区雅苑","startFloor":1,"roomNumber":2,"unitName":"30号","id":2}
     * code : 0
     * message : Success
     */

    private DataBean data;

    /**
     * Returns the stored DataBean itself, so changes made through it show up in this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has seventeen fields, one for each key in the sample. Until set, the int fields read 0 and
     * the String fields read null, so a stored 0 cannot be told apart from a value that was never
     * supplied.
     */
    public static class DataBean {
        /**
         * highFloor : 1
         * elevatorImgCount : 1
         * estateName : 云山诗意
         * remark : 123
         * elevatorParking : -1
         * floorImgCount : 1
         * mailboxImgCount : 1
         * buildingOuterImgCount : 1
         * buildingAddress : 东区雅苑30号楼
         * floorNumber : 1
         * elevatorCount : 0
         * buildingName : 30栋
         * subEstateName : 东区雅苑
         * startFloor : 1
         * roomNumber : 2
         * unitName : 30号
         * id : 2
         */

        private int highFloor;
        private int elevatorImgCount;
        private String estateName;
        /**
         * Free text (123 in the sample), stored as given, with null allowed.
         */
        private String remark;
        /**
         * The sample holds -1 here, so this field may be negative; no range is checked.
         */
        private int elevatorParking;
        /**
         * The image-count fields are independent integers, and nothing here checks them against
         * one another or against any images.
         */
        private int floorImgCount;
        private int mailboxImgCount;
        private int buildingOuterImgCount;
        private String buildingAddress;
        /**
         * floorNumber, startFloor and highFloor are stored separately and never validated against
         * each other, so startFloor may exceed highFloor without any error.
         */
        private int floorNumber;
        private int elevatorCount;
        private String buildingName;
        private String subEstateName;
        private int startFloor;
        /**
         * Stored with no lower bound, so negative values pass through the setter.
         */
        private int roomNumber;
        private String unitName;
        /**
         * Lower-case like every key in this payload, unlike the capitalized keys used by the
         * BaseNetResponse classes here.
         */
        private int id;

        public int getHighFloor() {
            return highFloor;
        }

        public void setHighFloor(int highFloor) {
            this.highFloor = highFloor;
        }

        public int getElevatorImgCount() {
            return elevatorImgCount;
        }

        public void setElevatorImgCount(int elevatorImgCount) {
            this.elevatorImgCount = elevatorImgCount;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public int getMailboxImgCount() {
            return mailboxImgCount;
        }

        public void setMailboxImgCount(int mailboxImgCount) {
            this.mailboxImgCount = mailboxImgCount;
        }

        public int getBuildingOuterImgCount() {
            return buildingOuterImgCount;
        }

        public void setBuildingOuterImgCount(int buildingOuterImgCount) {
            this.buildingOuterImgCount = buildingOuterImgCount;
        }

        public String getBuildingAddress() {
            return buildingAddress;
        }

        public void setBuildingAddress(String buildingAddress) {
            this.buildingAddress = buildingAddress;
        }

        public int getFloorNumber() {
            return floorNumber;
        }

        public void setFloorNumber(int floorNumber) {
            this.floorNumber = floorNumber;
        }

        public int getElevatorCount() {
            return elevatorCount;
        }

        public void setElevatorCount(int elevatorCount) {
            this.elevatorCount = elevatorCount;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getSubEstateName() {
            return subEstateName;
        }

        public void setSubEstateName(String subEstateName) {
            this.subEstateName = subEstateName;
        }

        public int getStartFloor() {
            return startFloor;
        }

        public void setStartFloor(int startFloor) {
            this.startFloor = startFloor;
        }

        public int getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(int roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
