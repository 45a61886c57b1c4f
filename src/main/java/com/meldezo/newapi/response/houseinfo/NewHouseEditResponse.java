/*
 * Holds the stored values of one house listing so that an edit form can be filled back in:
 * building, layout counts, size, price, floors, orientation, text fields, contact and two image
 * lists. Every field is a boxed or reference type, so any value that was never set stays null
 * rather than becoming zero or false. Assigning a null Integer, Float or Boolean to a primitive
 * throws NullPointerException, so callers must check first. NewLeaseEditResponse,
 * NewNewEditResponse and NewTradeEditResponse extend this class, so a change here reaches all
 * three. Setters store what they are given, with no checks and no copies.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.HouseImage;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

/**
 * 回填房源信息
 */


public class NewHouseEditResponse extends BaseNetResponse {

    /**
     * SellStatus  房源销售状态
     */
    private Integer SellStatus;
    /**
     * IsHot 是否热销
     */
    private Boolean IsHot;
    /**
     * LeftLabelCount 左侧标签数量
     */
    private Integer LeftLabelCount;
    /**
     * BuildingId 楼盘ID
     */
    private Long BuildingId;
    /**
     * BuildingName	楼盘名称
     */
    private String BuildingName;
    /**
     * Addr	楼盘地址
     */
    private String Addr;

    /**
     * HouseKind
     * 1.整租 2.合租
     */
    private Integer HouseKind;
    /**
     * RoomCount	房间数
     */
    private Integer RoomCount;
    /**
     * HollCount	厅室数
     */
    private Integer HollCount;
    /**
     * LooCount	卫生间数
     */
    private Integer LooCount;
    /**
     * Cookroom	厨
     */
    private Integer Cookroom;
    /**
     * Terrace	台
     */
    private Integer Terrace;

    /**
     * BirthYear	年代
     */
    private Integer BirthYear;

    /**
     * InsideCode	房屋户型代码
     */
    private String InsideCode;
    /**
     * BldgArea	面积
     */
    private Float BldgArea;
    /**
     * RefPrice	目标价
     */
    private Float RefPrice;
    /**
     * Floor	楼层
     */
    private Integer Floor;
    /**
     * FloorCount	总楼层
     */
    private Integer FloorCount;
    /**
     * Deck	阳台
     */
    private Integer Deck;
    /**
     * Direct	朝向
     */
    private Integer Direct;
    /**
     * HouseCommend	描述
     */
    private String HouseCommend;
    /**
     * Remark	备注
     */
    private String Remark;
    /**
     * Pics	tag标签
     */
    private String Pics;
    /**
     * LinkMan	联系人
     */
    private String LinkMan;
    /**
     * LinktTel	联系电话
     */
    private String LinktTel;
    /**
     * RoomTypeImgs	户型图
     */
    private List<HouseImage> RoomTypeImgs;
    /**
     * HouseImgs	房源图片
     */
    private List<HouseImage> HouseImgs;

    /**
     * Returns a Boolean that is null when the flag was never set; Boolean.TRUE.equals(getIsHot())
     * treats that case as false without unboxing.
     */
    public Boolean getIsHot() {
        return IsHot;
    }

    public void setIsHot(Boolean isHot) {
        IsHot = isHot;
    }

    /**
     * LeftLabelCount is an Integer and may be null, so an unchecked int assignment throws.
     */
    public Integer getLeftLabelCount() {
        return LeftLabelCount;
    }

    public void setLeftLabelCount(Integer leftLabelCount) {
        LeftLabelCount = leftLabelCount;
    }

    public Integer getSellStatus() {
        return SellStatus;
    }

    public void setSellStatus(Integer sellStatus) {
        SellStatus = sellStatus;
    }

    /**
     * BuildingId is a Long, so comparing two results with == compares objects; it only happens to
     * work inside the cached range from -128 to 127, and equals compares the values.
     */
    public Long getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(Long buildingId) {
        BuildingId = buildingId;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    /**
     * Returns the code exactly as stored; nothing here limits it to 1 or 2, so any other value
     * passes through unchanged.
     */
    public Integer getHouseKind() {
        return HouseKind;
    }

    public void setHouseKind(Integer houseKind) {
        HouseKind = houseKind;
    }

    /**
     * RoomCount, HollCount, LooCount, Cookroom and Terrace are separate nullable counts; a layout
     * with 3 rooms, 2 halls and 1 bath needs each one read on its own.
     */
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

    public Integer getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(Integer birthYear) {
        BirthYear = birthYear;
    }

    /**
     * InsideCode is a String held apart from the numeric counts; nothing here keeps the two in
     * agreement.
     */
    public String getInsideCode() {
        return InsideCode;
    }

    public void setInsideCode(String insideCode) {
        InsideCode = insideCode;
    }

    /**
     * BldgArea and RefPrice are Float, which keeps about seven significant digits; a stored
     * 12345678.9 reads back as 12345679.
     */
    public Float getBldgArea() {
        return BldgArea;
    }

    public void setBldgArea(Float bldgArea) {
        BldgArea = bldgArea;
    }

    public Float getRefPrice() {
        return RefPrice;
    }

    public void setRefPrice(Float refPrice) {
        RefPrice = refPrice;
    }

    /**
     * Floor and FloorCount are independent; nothing here checks that Floor is at most FloorCount.
     */
    public Integer getFloor() {
        return Floor;
    }

    public void setFloor(Integer floor) {
        Floor = floor;
    }

    public Integer getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(Integer floorCount) {
        FloorCount = floorCount;
    }

    public Integer getDeck() {
        return Deck;
    }

    public void setDeck(Integer deck) {
        Deck = deck;
    }

    /**
     * Direct holds an orientation as an Integer code, not as a name.
     */
    public Integer getDirect() {
        return Direct;
    }

    public void setDirect(Integer direct) {
        Direct = direct;
    }

    public String getHouseCommend() {
        return HouseCommend;
    }

    public void setHouseCommend(String houseCommend) {
        HouseCommend = houseCommend;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Pics comes back as one String; nothing here splits it into separate tags.
     */
    public String getPics() {
        return Pics;
    }

    public void setPics(String pics) {
        Pics = pics;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinktTel() {
        return LinktTel;
    }

    public void setLinktTel(String linktTel) {
        LinktTel = linktTel;
    }

    /**
     * RoomTypeImgs and HouseImgs are separate lists; each getter returns the stored list itself,
     * so adding to it changes this response.
     */
    public List<HouseImage> getRoomTypeImgs() {
        return RoomTypeImgs;
    }

    public void setRoomTypeImgs(List<HouseImage> roomTypeImgs) {
        RoomTypeImgs = roomTypeImgs;
    }

    public List<HouseImage> getHouseImgs() {
        return HouseImgs;
    }

    public void setHouseImgs(List<HouseImage> houseImgs) {
        HouseImgs = houseImgs;
    }
}
