/*
 * Collects optional search filters for a paged broker list on top of BaseNetPageRequest. Every
 * field is a boxed type, so each stays null until its setter is called and can be told apart from
 * a real zero or false.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetPageRequest;

/**
 * 查询经纪人，返回简易信息
 */
public class GetsimplelistRequest extends BaseNetPageRequest {

    private String RegionCode;
    /**
     * The numeric ids here are Integers, while StoreId below and the broker ids of the other
     * broker requests are strings.
     */
    private Integer CompanyId;
    private Integer BrokerId;
    private Integer BoardId;
    private Integer BuildingId;
    /**
     * The accessors drop the Is prefix: getExpert and setExpert read and write IsExpert, so tools
     * that take names from accessors see expert, not isExpert.
     */
    private Boolean IsExpert;
    private String BrokerName;
    private String Tel;
    private String Keyword;
    /**
     * Lat and Lng are Doubles set independently; nothing requires both to be set or checks their
     * ranges.
     */
    private Double Lat;
    private Double Lng;
    /**
     * Likewise reached through getGisCoord and setGisCoord.
     */
    private Boolean IsGisCoord;
    private Boolean HasExpertBuildings;
    /**
     * Stored as passed; nothing here restricts which numbers are allowed.
     */
    private Integer LevelSort;

    private String StoreId;

    /**
     * The getters and setters below do not follow field order; each simply reads or replaces one
     * field.
     */
    public Integer getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(Integer brokerId) {
        BrokerId = brokerId;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public Integer getBoardId() {
        return BoardId;
    }

    public void setBoardId(Integer boardId) {
        BoardId = boardId;
    }

    public Integer getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(Integer companyId) {
        CompanyId = companyId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public Integer getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(Integer buildingId) {
        BuildingId = buildingId;
    }

    public Boolean getExpert() {
        return IsExpert;
    }

    public void setExpert(Boolean expert) {
        IsExpert = expert;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public Double getLat() {
        return Lat;
    }

    public void setLat(Double lat) {
        Lat = lat;
    }

    public Double getLng() {
        return Lng;
    }

    public void setLng(Double lng) {
        Lng = lng;
    }

    public Boolean getGisCoord() {
        return IsGisCoord;
    }

    public void setGisCoord(Boolean gisCoord) {
        IsGisCoord = gisCoord;
    }

    public Boolean getHasExpertBuildings() {
        return HasExpertBuildings;
    }

    public void setHasExpertBuildings(Boolean hasExpertBuildings) {
        HasExpertBuildings = hasExpertBuildings;
    }

    public Integer getLevelSort() {
        return LevelSort;
    }

    public void setLevelSort(Integer levelSort) {
        LevelSort = levelSort;
    }
}
