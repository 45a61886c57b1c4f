/*
 * A mutable data holder for a building record. It keeps names and an address, photo counts for the
 * exterior, elevators, floors and mailboxes, floor figures, an elevator-parking value, a villa
 * value and a remark. The accessors only store and return values and check nothing. A negative
 * count, or a start floor above the high floor, is kept exactly as given.
 */
package unnamed;

public class BuildingInfo {
    /**
     * Int fields start at 0 and String fields at null until a setter assigns them.
     */
    private int subTaskId;
    private String subEstateName;
    private String unitName;
    private String buildingName;
    private String estateName;
    private String buildingAddress;
    private int buildingOuterImgCount;
    private int elevatorCount;
    private int elevatorImgCount;
    private int floorImgCount;
    /**
     * floorNumber, highFloor and startFloor are separate ints, and nothing here keeps them
     * consistent with each other.
     */
    private int floorNumber;
    private int highFloor;
    private int buildingId;
    /**
     * villa is an int rather than a boolean, so setVilla and isVilla pass any integer through
     * unchanged.
     */
    private int villa;
    private int mailboxImgCount;
    private String remark;
    private int startFloor;
    private int taskId;
    private int userId;

    public int getElevatorParking() {
        return elevatorParking;
    }

    public void setElevatorParking(int elevatorParking) {
        this.elevatorParking = elevatorParking;
    }

    /**
     * This field is declared after its accessors, but field order has no effect; it is 0 until
     * setElevatorParking is called.
     */
    private int elevatorParking;

    /**
     * subTaskId and buildingId have setters but no getters in this class.
     */
    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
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

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int isVilla() {
        return villa;
    }

    public void setVilla(int villa) {
        this.villa = villa;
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


    @Override
    public String toString() {
        // Some labels differ from the field names: buildingId prints as id, villa as isVilla,
        // userId as nuserId, and the class name as BuildingInfoBean. String fields are wrapped in
        // single quotes, so a null one prints as 'null'.
        return "BuildingInfoBean{" +
                "subTaskId=" + subTaskId +
                ", subEstateName='" + subEstateName + '\'' +
                ", unitName='" + unitName + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", estateName='" + estateName + '\'' +
                ", buildingAddress='" + buildingAddress + '\'' +
                ", buildingOuterImgCount=" + buildingOuterImgCount +
                ", elevatorCount=" + elevatorCount +
                ", elevatorImgCount=" + elevatorImgCount +
                ", floorImgCount=" + floorImgCount +
                ", floorNumber=" + floorNumber +
                ", highFloor=" + highFloor +
                ", id=" + buildingId +
                ", isVilla=" + villa +
                ", mailboxImgCount=" + mailboxImgCount +
                ", remark='" + remark + '\'' +
                ", startFloor=" + startFloor +
                ", taskId=" + taskId +
                ", nuserId=" + userId +
                ", elevatorParking=" + elevatorParking +
                '}';
    }
}
