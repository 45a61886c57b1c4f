/*
 * Carries the filter, sort and map-search criteria for a paged house list query, and the lease and
 * trade list requests extend it with their own filters. Most setters store the argument as given.
 * Four normalise placeholder input to null: a region code of "-1", a board of null or -1, and a
 * latitude or longitude that is null or whose double value is zero. Callers can therefore pass
 * these placeholder values and end up with an unset field.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetPageRequest;

import java.math.BigDecimal;

public class NewGetHouseListRequest extends BaseNetPageRequest {

    /**
     * 查询类型
     */
    private int Type;

    /**
     * 客户Id
     */
    private String CustId;

    /**
     * 区县编号
     */
    private String RegionCode;
    /**
     * 版块
     */
    private Integer Board;
    /**
     * 价格区间
     */
    private String Price;
    /**
     * 面积区间
     */
    private String Area;
    /**
     * 房龄区间
     */
    private String Age;
    /**
     * 户型
     */
    private Integer RoomType;
    /**
     * 价格排序
     */
    private Integer PriceSort;
    /**
     * 面积排序
     */
    private Integer AreaSort;
    /**
     * 时间排序
     */
    private Integer CreateTimeSort;
    /**
     * 商圈
     */
    private String BusId;
    /**
     * 搜索关键词
     */
    private String Keyword;
    /**
     * Deck gets no normalisation, unlike Board, so a -1 here is kept as -1 rather than cleared.
     */
    private Integer Deck;
    /**
     * 地图检索用纬度
     */
    private BigDecimal Lat;
    /**
     * 地图检索用经度
     */
    private BigDecimal Lng;

    private String ShopGroupId;

    private Integer SubwayId;//区域ID 地铁

    private Integer SubwayStaionId;//站点ID 地铁

    private int houseType;

    public Integer getSubwayId() {
        return SubwayId;
    }

    public void setSubwayId(Integer subwayId) {
        SubwayId = subwayId;
    }

    public Integer getSubwayStaionId() {
        return SubwayStaionId;
    }

    public void setSubwayStaionId(Integer subwayStaionId) {
        SubwayStaionId = subwayStaionId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    /**
     * The literal-first equals lets a null argument through as null without throwing, e.g. "-1"
     * becomes null, "12" stays "12", and null stays null.
     */
    public void setRegionCode(String regionCode) {
        //regionCode等于-1时传空
        if ("-1".equals(regionCode)) {
            RegionCode = null;
        } else {
            RegionCode = regionCode;
        }

    }

    public Integer getBoard() {
        return Board;
    }

    public void setBoard(Integer board) {
        // The null check must come first because board != -1 unboxes the Integer and would throw
        // on null; e.g. -1 gives null, null gives null, 5 gives 5.
        if (board != null && board != -1) {
            Board = board;
        } else {
            Board = null;
        }

    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public Integer getRoomType() {
        return RoomType;
    }

    public void setRoomType(Integer roomType) {
        RoomType = roomType;
    }

    public Integer getPriceSort() {
        return PriceSort;
    }

    public void setPriceSort(Integer priceSort) {
        PriceSort = priceSort;
    }

    public Integer getAreaSort() {
        return AreaSort;
    }

    public void setAreaSort(Integer areaSort) {
        AreaSort = areaSort;
    }

    public Integer getCreateTimeSort() {
        return CreateTimeSort;
    }

    public void setCreateTimeSort(Integer createTimeSort) {
        CreateTimeSort = createTimeSort;
    }

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public Integer getDeck() {
        return Deck;
    }

    public void setDeck(Integer deck) {
        Deck = deck;
    }

    public BigDecimal getLat() {
        return Lat;
    }

    /**
     * Keeps the value only when it is non-null and its double form is non-zero; e.g. 30.25 stays,
     * while 0 or 0.000 both become null.
     */
    public void setLat(BigDecimal lat) {
        // Assigned up front so the checks below only ever need to clear it, never set it.
        Lat = lat;
        try {
            // doubleValue() also turns values too small for a double, such as 1E-400, into 0.0, so
            // those are cleared as well.
            if (lat.doubleValue() == 0) {
                Lat = null;
            }
        } catch (Exception e) {
            Lat = null;
            e.printStackTrace();
        }
    }

    public BigDecimal getLng() {
        return Lng;
    }

    /**
     * Same rule as setLat: null or a zero double value leaves Lng null, e.g. 120.5 stays and 0.0
     * becomes null, with null input going through the catch.
     */
    public void setLng(BigDecimal lng) {
        Lng = lng;
        try {
            if (lng.doubleValue() == 0) {
                Lng = null;
            }
        } catch (Exception e) {
            Lng = null;
            e.printStackTrace();
        }
    }

    public String getShopGroupId() {
        return ShopGroupId;
    }

    public void setShopGroupId(String shopGroupId) {
        ShopGroupId = shopGroupId;
    }
}
