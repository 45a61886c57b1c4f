/*
 * Holds one publish record (building, area, price, room count, contact and grab fields) as private
 * state with a getter and setter for each field. No method validates or converts anything, so each
 * getter returns exactly what its setter last received.
 */
package com.meldezo.model.publish;

public class Publish {

    private Integer BuildingId;
    private String BuildingName;
    /**
     * Area and Price are boxed Doubles, so an absent value is null rather than 0.0.
     */
    private Double Area;
    private Double Price;
    private String Description;
    /**
     * Primitive int, so a record whose type was never set reads as 0, the same value as
     * PublishType.SELL.
     */
    private int Type;
    /**
     * Boxed Integer that stays null until set; unboxing it into an int while null throws
     * NullPointerException.
     */
    private Integer Id;
    /**
     * Kept as the raw String given, with no date parsing or format check here.
     */
    private String CreateTime;
    private String Platform;
    private Integer RoomCount;
    private String Name;
    private Integer PublishCustId;
    private Integer UserId;
    private String ClientId;
    /**
     * The only explicit default: a new record starts grabbable (true), while IsImport starts
     * false.
     */
    private boolean canGrab = true;
    private String Phone;
    private boolean IsImport;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getPublishCustId() {
        return PublishCustId;
    }

    public void setPublishCustId(Integer publishCustId) {
        PublishCustId = publishCustId;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * The getter is named isImport but the setter is setIsImport, so searching by one name will
     * not find the other.
     */
    public boolean isImport() {
        return IsImport;
    }

    public void setIsImport(boolean isImport) {
        IsImport = isImport;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(Integer buildingId) {
        BuildingId = buildingId;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public Integer getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(Integer roomCount) {
        RoomCount = roomCount;
    }

    public Double getArea() {
        return Area;
    }

    public void setArea(Double area) {
        Area = area;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public boolean isCanGrab() {
        return canGrab;
    }

    public void setCanGrab(boolean canGrab) {
        this.canGrab = canGrab;
    }
}
