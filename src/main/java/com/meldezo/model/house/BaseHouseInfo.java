/*
 * Holds the summary fields of one house listing, such as names, counts, area, price, flags,
 * description text and counters, through get and set pairs that mostly store their argument as
 * given. Every field uses a wrapper or object type, so any value may be null when the source omits
 * it. Three flag getters turn a null into false, while getHasSubway and getHot return the raw
 * value. getHot/setHot and getIsHot/setIsHot read and write the same IsHot field.
 */
package com.meldezo.model.house;

import com.meldezo.api.annotation.IgnoreField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 房源
 */

public class BaseHouseInfo implements Serializable {
    /**
     * BaseDetailHouseInfo uses the same value; Java serialization also compares class names, so
     * the shared number does not make the two interchangeable.
     */
    @IgnoreField
    private static final long serialVersionUID = -5973985913166660526L;
    /**
     * The only field named in lower case. Unlike the detail class's int Id, it is an Integer and
     * reads null until set.
     */
    private Integer id;
    private String BuildingName;
    private String RegionName;
    private String BoardName;
    private String HouseCommend;
    private Integer RoomCount;
    private Integer HollCount;
    /**
     * Area and price are BigDecimal here, which keeps exact decimal digits, while the detail class
     * stores them as doubles.
     */
    private BigDecimal BldgArea;
    private BigDecimal RefPrice;
    private String Pic;
    private Boolean IsHot;
    private Boolean IsExpert;
    /**
     * A Date here, whereas the detail class keeps LastModifyTime as a string.
     */
    private Date LastModifyTime;
    private Integer Floor;
    private Integer FloorCount;
    private Boolean IsSchoolHouse;
    private Boolean HasSubway;
    private String SellReason;
    private String SchoolDescription;
    private String FeeDescription;
    private String HouseLife;
    /**
     * Dist and HouseFollowCount are null until set, so unboxing them without a check throws
     * NullPointerException.
     */
    private Double Dist;
    private Integer HouseFollowCount;
    private String RoomDescription;
    private Integer SeeCount;

    public Integer getHouseFollowCount() {
        return HouseFollowCount;
    }

    public void setHouseFollowCount(Integer houseFollowCount) {
        this.HouseFollowCount = houseFollowCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String value) {
        this.BuildingName = value;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String value) {
        this.RegionName = value;
    }

    public String getBoardName() {
        return BoardName;
    }

    public void setBoardName(String value) {
        this.BoardName = value;
    }

    public String getHouseCommend() {
        return HouseCommend;
    }

    public void setHouseCommend(String value) {
        this.HouseCommend = value;
    }

    public Integer getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(Integer value) {
        this.RoomCount = value;
    }

    public Integer getHollCount() {
        return HollCount;
    }

    public void setHollCount(Integer value) {
        this.HollCount = value;
    }

    public BigDecimal getBldgArea() {
        return BldgArea;
    }

    public void setBldgArea(BigDecimal value) {
        this.BldgArea = value;
    }

    public BigDecimal getRefPrice() {
        return RefPrice;
    }

    public void setRefPrice(BigDecimal value) {
        this.RefPrice = value;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        this.Pic = pic;
    }

    /**
     * The conditional has type boolean, so IsHot is unboxed only when it is non-null. A null field
     * yields false, so this getter never returns null.
     */
    public Boolean getIsHot() {
        return IsHot == null ? false : IsHot;
    }

    public void setIsHot(Boolean value) {
        this.IsHot = value;
    }

    /**
     * Uses the same null-to-false pattern as getIsHot.
     */
    public Boolean getIsExpert() {
        return IsExpert == null ? false : IsExpert;
    }

    public void setIsExpert(Boolean value) {
        this.IsExpert = value;
    }

    public Date getLastModifyTime() {
        return LastModifyTime;
    }

    public void setLastModifyTime(Date value) {
        this.LastModifyTime = value;
    }

    public Integer getFloor() {
        return Floor;
    }

    public void setFloor(Integer value) {
        this.Floor = value;
    }

    public Integer getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(Integer value) {
        this.FloorCount = value;
    }

    /**
     * Uses the same null-to-false pattern, so an unset flag reads as false.
     */
    public Boolean getIsSchoolHouse() {
        return IsSchoolHouse == null ? false : IsSchoolHouse;
    }

    public void setIsSchoolHouse(Boolean p) {
        this.IsSchoolHouse = p;
    }

    /**
     * Unlike the three flag getters above, this one returns null when the flag is unset, so
     * assigning it to a boolean can throw.
     */
    public Boolean getHasSubway() {
        return HasSubway;
    }

    public void setHasSubway(Boolean value) {
        this.HasSubway = value;
    }

    /**
     * Reads the same IsHot field as getIsHot but without the null default. If setHot(null) or
     * nothing was set, getIsHot gives false while this returns null.
     */
    public Boolean getHot() {
        return IsHot;
    }

    public void setHot(Boolean hot) {
        this.IsHot = hot;
    }

    public String getSellReason() {
        return SellReason;
    }

    public void setSellReason(String sellReason) {
        this.SellReason = sellReason;
    }

    public String getSchoolDescription() {
        return SchoolDescription;
    }

    public void setSchoolDescription(String schoolDescription) {
        this.SchoolDescription = schoolDescription;
    }

    public String getFeeDescription() {
        return FeeDescription;
    }

    public void setFeeDescription(String feeDescription) {
        this.FeeDescription = feeDescription;
    }

    public String getRoomDescription() {
        return RoomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.RoomDescription = roomDescription;
    }

    public String getHouseLife() {
        return HouseLife;
    }

    public void setHouseLife(String houseLife) {
        this.HouseLife = houseLife;
    }

    public Double getDist() {
        return Dist;
    }

    public void setDist(Double dist) {
        this.Dist = dist;
    }

    public Integer getSeeCount() {
        return SeeCount;
    }

    public void setSeeCount(Integer seeCount) {
        this.SeeCount = seeCount;
    }
}
