/*
 * Holds every field of a house listing submitted for saving, and the lease, new-house and trade
 * save requests extend it with their own fields. Each accessor stores or returns its value
 * unchanged, with no range, format or required-field check, so none of those checks happen here.
 * Every field is a wrapper or reference type (Float, Integer, Long, Boolean, String, List), so any
 * of them can be left null when not supplied. Subclasses add only their own fields and leave these
 * accessors as they are.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.model.house.HouseImage;
import com.meldezo.newapi.base.BaseNetRequest;

import java.util.List;

/**
 * @Description:保存房源
 */
public class NewHouseSaveRequest extends BaseNetRequest {

    /**
     * Float keeps only about seven significant digits, so large prices are rounded on storage;
     * e.g. 1234567.89f is held as 1234567.875.
     */
    private Float Price;
    private Boolean IsHot;
    /**
     * Long house id, matching the id type in NewHouseEditRequest; a Long-to-Integer narrowing is
     * needed where other requests in this package take Integer ids.
     */
    private Long HouId;
    /**
     * BuildingId and BuildingName are set independently; setting one never fills in or checks the
     * other.
     */
    private Long BuildingId;
    private String BuildingName;
    private String Address;
    /**
     * 区县编号
     */
    private String RegionCode;

    /**
     * RoomCount through Terrace are five plain Integer counts with the same names as the filters
     * in NewSystemRoomTypeImgRequest, and none is checked for negative values here.
     */
    private Integer RoomCount;
    private Integer HollCount;
    private Integer LooCount;
    private Integer Cookroom;
    private Integer Terrace;
    /**
     * Area shares Price's float precision, so a value like 1234567.89f is likewise stored as
     * 1234567.875.
     */
    private Float Area;
    private Integer HouseKind;
    private Integer Deck;
    private Integer Direct;
    /**
     * BirthYear is an unchecked Integer; any year, or null, is accepted as given.
     */
    private Integer BirthYear;
    /**
     * Floor and FloorCount are independent fields; nothing here requires Floor to be at most
     * FloorCount.
     */
    private Integer Floor;
    private Integer FloorCount;
    private String HouseCommend;
    private String Remark;
    /**
     * RoomTypeImgs and HouseImgs are separate lists of the HouseImage model type; an image placed
     * in one is not added to the other.
     */
    private List<HouseImage> RoomTypeImgs;
    private List<HouseImage> HouseImgs;
    /**
     * InsideCode, SmsCode, LinkMan and Tel are free strings; no length or format rule is applied
     * by this class.
     */
    private String InsideCode;
    private String SmsCode;
    private String LinkMan;
    private String Tel;

    public Float getPrice() {
        return Price;
    }

    public void setPrice(Float price) {
        Price = price;
    }

    public Boolean getIsHot() {
        return IsHot;
    }

    public void setIsHot(Boolean isHot) {
        IsHot = isHot;
    }

    public Long getHouId() {
        return HouId;
    }

    public void setHouId(Long houId) {
        HouId = houId;
    }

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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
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

    public Float getArea() {
        return Area;
    }

    public void setArea(Float area) {
        Area = area;
    }

    public Integer getHouseKind() {
        return HouseKind;
    }

    public void setHouseKind(Integer houseKind) {
        HouseKind = houseKind;
    }

    public Integer getDeck() {
        return Deck;
    }

    public void setDeck(Integer deck) {
        Deck = deck;
    }

    public Integer getDirect() {
        return Direct;
    }

    public void setDirect(Integer direct) {
        Direct = direct;
    }

    public Integer getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(Integer birthYear) {
        BirthYear = birthYear;
    }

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

    public List<HouseImage> getRoomTypeImgs() {
        return RoomTypeImgs;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this request; null and empty lists are both stored as given.
     */
    public void setRoomTypeImgs(List<HouseImage> roomTypeImgs) {
        RoomTypeImgs = roomTypeImgs;
    }

    public List<HouseImage> getHouseImgs() {
        return HouseImgs;
    }

    /**
     * Same as the other image list: the passed list itself is stored, with null or empty accepted.
     */
    public void setHouseImgs(List<HouseImage> houseImgs) {
        HouseImgs = houseImgs;
    }

    public String getInsideCode() {
        return InsideCode;
    }

    public void setInsideCode(String insideCode) {
        InsideCode = insideCode;
    }

    public String getSmsCode() {
        return SmsCode;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }
}
