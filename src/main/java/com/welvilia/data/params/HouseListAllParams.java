/*
 * Carries the filters, paging and sort settings for a full house-listing query, on top of the
 * sort-panel filters it inherits from HouseListSortParams. Most text setters pass their value
 * through the inherited sortString, so an empty value or "不限" is stored as null and is not sent as
 * a filter. The sort setters also raise data-binding change notifications so that bound views
 * refresh.
 */
package com.welvilia.data.params;

import unnamed.AppUtils;

/**
 * 房源列表
 */

public class HouseListAllParams extends HouseListSortParams {
    private String openID;//公众号查询，传入微信openID
    private String openId;//公众号查询，传入微信openID

    private String areaId;//查询页面上区域选中后查询参数
    private String districtId;//查询页面上板块选中后查询参数
    private String buildingName;//楼盘名称

    /**
     * Paging is 1-based, so a fresh instance asks for the first page of 20 rows.
     */
    private int pageNum = 1;//页标，从1开始
    private int pageSize = 20;//每页的大小，默认为20
    private String trade;
    /**
     * Starts as "有效", but calling setTradeStatus with an empty string or "不限" replaces it with
     * null, which drops the status filter.
     */
    private String tradeStatus = "有效";
    private String keyword;//关键字

    private String roomNo;//房间号
    private String unitName;//单元号
    public static final String ASC = "asc";

    public static final String DESC = "desc";
    private String sortBy;
    private String desc;
    private String asc;

    /**
     * openID is filled from AppUtils.appTitle on every construction, while openId stays null until
     * setOpenId is called; despite the similar names they are separate fields.
     */
    public HouseListAllParams() {
        this.openID = AppUtils.appTitle;
    }

    /**
     * Groups the string field names that a list can be sorted by, such as sellPrice for price.
     */
    public interface SortType {
        public static final String DELEGATE_DATE = "delegateTimeString";
        public static final String FOLLOW_DATE = "lastFollowDateString";
        public static final String SQUARE = "squareString";
        public static final String PRICE = "sellPrice";
        public static final String PHOTO_COUNT = "photoCount";
    }


    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = sortString(trade);
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = sortString(tradeStatus);
    }


    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = sortString(districtId);
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = sortString(areaId);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        // As in the other setters, an empty or "不限" keyword becomes null through sortString.
        this.keyword = sortString(keyword);
    }

    public String getSortBy() {
        return sortBy;
    }

    /**
     * Normalises the value, then notifies data binding with this property's id so that views bound
     * to sortBy refresh; setDesc and setAsc below follow the same pattern with their own ids.
     */
    public void setSortBy(String sortBy) {
        this.sortBy = sortString(sortBy);
        notifyPropertyChanged(54);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = sortString(desc);
        notifyPropertyChanged(14);
    }

    public String getAsc() {
        return asc;
    }

    public void setAsc(String asc) {
        this.asc = sortString(asc);
        notifyPropertyChanged(3);
    }

    /**
     * 公众号查询，传入微信openID
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * Stored as given, unlike most setters here, so an empty string stays empty instead of
     * becoming null.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
