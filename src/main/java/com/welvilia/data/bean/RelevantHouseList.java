/*
 * Describes one property listing as a serializable set of fields. These cover location (estate,
 * building, unit, room), trade and usage type, prices with their units, listing flags, the owning
 * department and employee, a photo link, ids and a select flag. It only stores values and can go
 * wherever Java serialization is used.
 */
package com.welvilia.data.bean;

import java.io.Serializable;

public class RelevantHouseList implements Serializable {

    private String buildingName;
    private String department1;
    private String employee1;
    private String equityYear;
    private String estateName;
    /**
     * focusProperty, onlyHouse, propertyVr, rapidSales and recommend all default to false when
     * never set, so an unset flag reads the same as an explicit false.
     */
    private boolean focusProperty;
    private boolean onlyHouse;
    private String photoUrl;
    private String privy;
    /**
     * propertyId is a numeric long and propertyUuid a separate String; they are set independently
     * and nothing keeps them in step.
     */
    private long propertyId;
    private String propertyUuid;
    private boolean propertyVr;
    private boolean rapidSales;
    private boolean recommend;
    /**
     * Rent is stored as text but sellPrice as a double, so only the sell price can be used in
     * arithmetic without parsing; each price keeps its own unit string beside it.
     */
    private String rentPrice;
    private String rentPriceUnit;
    private String roomNo;
    private String roomType;
    /**
     * Defaults to 0.0 when unset, which reads the same as an explicit price of zero.
     */
    private double sellPrice;
    private String sellPriceUnit;
    /**
     * Area is kept as preformatted text, not as a number.
     */
    private String squareString;
    private String tradeType;
    private String unitName;
    private String usageType;
    // 选中
    private boolean select = false;

    public boolean isSelect() {
        return select;
    }

    /**
     * select is not transient, so it travels with the rest of the object when serialized, and a
     * restored copy keeps the same selected state.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getDepartment1() {
        return department1;
    }

    public void setDepartment1(String department1) {
        this.department1 = department1;
    }

    public String getEmployee1() {
        return employee1;
    }

    public void setEmployee1(String employee1) {
        this.employee1 = employee1;
    }

    public String getEquityYear() {
        return equityYear;
    }

    public void setEquityYear(String equityYear) {
        this.equityYear = equityYear;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public boolean isFocusProperty() {
        return focusProperty;
    }

    public void setFocusProperty(boolean focusProperty) {
        this.focusProperty = focusProperty;
    }

    public boolean isOnlyHouse() {
        return onlyHouse;
    }

    public void setOnlyHouse(boolean onlyHouse) {
        this.onlyHouse = onlyHouse;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPrivy() {
        return privy;
    }

    public void setPrivy(String privy) {
        this.privy = privy;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyUuid() {
        return propertyUuid;
    }

    public void setPropertyUuid(String propertyUuid) {
        this.propertyUuid = propertyUuid;
    }

    public boolean isPropertyVr() {
        return propertyVr;
    }

    public void setPropertyVr(boolean propertyVr) {
        this.propertyVr = propertyVr;
    }

    public boolean isRapidSales() {
        return rapidSales;
    }

    public void setRapidSales(boolean rapidSales) {
        this.rapidSales = rapidSales;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentPriceUnit() {
        return rentPriceUnit;
    }

    public void setRentPriceUnit(String rentPriceUnit) {
        this.rentPriceUnit = rentPriceUnit;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellPriceUnit() {
        return sellPriceUnit;
    }

    public void setSellPriceUnit(String sellPriceUnit) {
        this.sellPriceUnit = sellPriceUnit;
    }

    public String getSquareString() {
        return squareString;
    }

    public void setSquareString(String squareString) {
        this.squareString = squareString;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }
}
