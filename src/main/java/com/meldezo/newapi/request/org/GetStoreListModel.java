/*
 * Holds store-list criteria on the paged base request: region code, board, parent, store id,
 * keyword, building, and a single Lat and Lng point. All fields are reference types and start as
 * null. StoreId is a String here, while the other ids are Integers.
 */
package com.meldezo.newapi.request.org;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class GetStoreListModel extends BaseNetPageRequest{
    private String RegionCode;
    private Integer BoardId;
    private Integer ParentId;
    private String StoreId;
    private String Keyword;
    private Integer BuildingId;
    /**
     * Lat and Lng are independent Doubles, so one can be set without the other.
     */
    private Double Lat;
    private Double Lng;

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

    public Integer getParentId() {
        return ParentId;
    }

    public void setParentId(Integer parentId) {
        ParentId = parentId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    /**
     * Spelled BuildingId here, while GetStoreListMapModel spells the same kind of field
     * BulidingId.
     */
    public Integer getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(Integer buildingId) {
        BuildingId = buildingId;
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
}
