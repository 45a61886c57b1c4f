/*
 * Holds optional store-list criteria on the plain base request: region code, board, company,
 * keyword, building, bus line, Direct, Size, Age, subway station ids, and four coordinates SLat,
 * SLng, ELat and ELng. Every field is a boxed type, a String or a list, so each one is null until
 * set.
 */
package com.meldezo.newapi.request.org;

import com.meldezo.newapi.base.BaseNetRequest;

import java.util.List;

public class GetStoreListMapModel extends BaseNetRequest{
    private String RegionCode;
    private Integer BoardId;
    private Integer CompanyId;
    private String Keyword;
    /**
     * The field and its accessors are spelled BulidingId, while GetStoreListModel uses BuildingId,
     * so code that handles both classes must use each name as written.
     */
    private Integer BulidingId;
    /**
     * The four coordinates are separate Doubles, and any value is stored as given, including NaN.
     */
    private Double SLat;
    private Double SLng;
    private Double ELat;
    private Double ELng;
    private Integer BusLineId;
    private Integer Direct;
    private Integer Size;
    /**
     * Age is a String rather than a number, so whatever text is set is kept as is.
     */
    private String Age;
    private List<Integer> SubwayStationId;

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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public Integer getBulidingId() {
        return BulidingId;
    }

    public void setBulidingId(Integer bulidingId) {
        BulidingId = bulidingId;
    }

    public Double getSLat() {
        return SLat;
    }

    public void setSLat(Double sLat) {
        SLat = sLat;
    }

    public Double getSLng() {
        return SLng;
    }

    public void setSLng(Double sLng) {
        SLng = sLng;
    }

    public Double getELat() {
        return ELat;
    }

    public void setELat(Double eLat) {
        ELat = eLat;
    }

    public Double getELng() {
        return ELng;
    }

    public void setELng(Double eLng) {
        ELng = eLng;
    }

    public Integer getBusLineId() {
        return BusLineId;
    }

    public void setBusLineId(Integer busLineId) {
        BusLineId = busLineId;
    }

    public Integer getDirect() {
        return Direct;
    }

    public void setDirect(Integer direct) {
        Direct = direct;
    }

    public Integer getSize() {
        return Size;
    }

    public void setSize(Integer size) {
        Size = size;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public List<Integer> getSubwayStationId() {
        return SubwayStationId;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show
     * through getSubwayStationId.
     */
    public void setSubwayStationId(List<Integer> subwayStationId) {
        SubwayStationId = subwayStationId;
    }
}
