/*
 * Holds the full detail of one house: price and area figures, room counts, floor data, location
 * text and coordinates, contact and company data, neighbouring ids, and lists of NewImgsBean,
 * NewRoundBuildingsBean, NewRoundBuildingsDistBean and NewOtherHousesBean items. Nearly every
 * accessor reads or writes its field directly. Two getters differ: getRegionCode turns a null code
 * into an empty string, and getHouseDes builds and stores an empty NewHouseDesBean the first time
 * it finds none, so neither ever returns null. Primitive fields read 0, 0.0 or false until set,
 * which cannot be told apart from a real zero or false.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.response.houseinfo.bean.HouseFollowResultBean;
import com.meldezo.newapi.response.houseinfo.bean.NewHouseDesBean;
import com.meldezo.newapi.response.houseinfo.bean.NewImgsBean;
import com.meldezo.newapi.response.houseinfo.bean.NewOtherHousesBean;
import com.meldezo.newapi.response.houseinfo.bean.NewRoundBuildingsBean;
import com.meldezo.newapi.response.houseinfo.bean.NewRoundBuildingsDistBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class NewBaseDetailHouseInfo extends BaseNetResponse {

    private int Id;
    private String Code;
    private String Pics;
    private String HouseCommend;
    /**
     * RefPrice, SinglePrice and BldgArea are BigDecimal, so equals treats 1.0 and 1.00 as
     * different; use compareTo to compare amounts.
     */
    private BigDecimal RefPrice;
    private BigDecimal SinglePrice;
    private String PriceUnit;
    private String Address;
    private String BuildingName;
    private String BoardId;
    private String BoardName;
    private String SchoolNames;
    /**
     * These counts are stored exactly as given; no setter rejects negative values, so any range
     * rule has to be enforced by the caller.
     */
    private int HollCount;
    private int RoomCount;
    private int LooCount;
    private int Cookroom;
    private int Terrace;
    private BigDecimal BldgArea;
    /**
     * Floor and FloorCount are independent ints; nothing here checks that Floor lies within
     * FloorCount, so code that relies on that must check it itself.
     */
    private int Floor;
    private int FloorCount;
    /**
     * BirthYear is a String, so numeric comparison needs parsing first, and Integer.parseInt
     * throws NumberFormatException on a non-numeric value.
     */
    private String BirthYear;
    private String Deck;
    private String Direct;
    private String LinkMan;
    private String LinkTel;
    private int BrokerSeeCount;
    private String CompanyName;
    /**
     * BuildAvgPrice is a double, unlike the BigDecimal prices above; to mix them use
     * BigDecimal.valueOf, which goes through the shortest decimal string, e.g. 0.1 stays 0.1 where
     * new BigDecimal(0.1) gives a long binary expansion.
     */
    private double BuildAvgPrice;
    private String Gis;
    private String RegionName;
    private int CustId;
    private int CustType;
    /**
     * ShopId and CompanyId are ints while ShopName and CompanyName are stored separately as text;
     * setting one does not update the other.
     */
    private int ShopId;
    private int CompanyId;
    /**
     * Stored as given, null included; only the getter replaces null.
     */
    private String RegionCode;
    private int BuildingID;
    /**
     * Boolean primitives; the accessors are getIsExpert and getIsSchoolHouse, but HasSubway uses
     * isHasSubway, so code that finds accessors by name sees different prefixes.
     */
    private boolean IsExpert;
    private String BusLines;
    private String SubWayLines;
    private String BusStops;
    private String SubWayStops;
    private String Photo;
    private String InsideCode;
    private String BuildType;

    /**
     * NextId and PreviousId read 0 when never set, so a caller cannot tell an absent neighbour
     * from an id of 0.
     */
    private int NextId;
    private int PreviousId;


    /**
     * CreateTime is a Date while LastModifyTime is a String; the latter must be parsed by callers
     * before any time arithmetic, and no format for it is fixed here.
     */
    private Date CreateTime;

    private String LastModifyTime;

    private String ShopName;
    /**
     * The only lower-case field besides houseBrokers; its accessors are still getLevel and
     * setLevel.
     */
    private int level;
    private boolean IsSchoolHouse;
    private boolean HasSubway;
    private int SeeCount;

    /**
     * Filled lazily by getHouseDes when still null.
     */
    private NewHouseDesBean HouseDes;

    /**
     * BLat and BLng default to 0.0, a valid coordinate, so an unset position looks the same as one
     * at 0,0.
     */
    private double BLat;
    private double BLng;
    private String BPoint;
    private String ErpId;
    private String BrokerTitle;
    /**
     * These lists are null until set and are stored and returned by reference, so edits through a
     * getter's result change this object.
     */
    private List<NewImgsBean> Imgs;
    private List<NewRoundBuildingsBean> RoundBuildings;
    private List<NewRoundBuildingsDistBean> RoundBuildingsDist;
    private List<NewOtherHousesBean> OtherHouses;
    /**
     * A single HouseFollowResultBean rather than a list, null until setHouseBrokers runs.
     */
    private HouseFollowResultBean houseBrokers;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getPics() {
        return Pics;
    }

    public void setPics(String pics) {
        Pics = pics;
    }

    public String getHouseCommend() {
        return HouseCommend;
    }

    public void setHouseCommend(String houseCommend) {
        HouseCommend = houseCommend;
    }

    public BigDecimal getRefPrice() {
        // Returned as stored; BigDecimal is immutable, so sharing the reference cannot alter this
        // field.
        return RefPrice;
    }

    public void setRefPrice(BigDecimal refPrice) {
        RefPrice = refPrice;
    }

    public BigDecimal getSinglePrice() {
        return SinglePrice;
    }

    public void setSinglePrice(BigDecimal singlePrice) {
        SinglePrice = singlePrice;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        PriceUnit = priceUnit;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getBoardId() {
        return BoardId;
    }

    public void setBoardId(String boardId) {
        BoardId = boardId;
    }

    public String getBoardName() {
        return BoardName;
    }

    public void setBoardName(String boardName) {
        BoardName = boardName;
    }

    public String getSchoolNames() {
        return SchoolNames;
    }

    public void setSchoolNames(String schoolNames) {
        SchoolNames = schoolNames;
    }

    public int getHollCount() {
        return HollCount;
    }

    public void setHollCount(int hollCount) {
        HollCount = hollCount;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    public int getLooCount() {
        return LooCount;
    }

    public void setLooCount(int looCount) {
        LooCount = looCount;
    }

    public int getCookroom() {
        return Cookroom;
    }

    public void setCookroom(int cookroom) {
        Cookroom = cookroom;
    }

    public int getTerrace() {
        return Terrace;
    }

    public void setTerrace(int terrace) {
        Terrace = terrace;
    }

    public BigDecimal getBldgArea() {
        // Null until set, and BigDecimal arithmetic on a null result throws NullPointerException.
        return BldgArea;
    }

    public void setBldgArea(BigDecimal bldgArea) {
        BldgArea = bldgArea;
    }

    public int getFloor() {
        return Floor;
    }

    public void setFloor(int floor) {
        Floor = floor;
    }

    public int getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(int floorCount) {
        FloorCount = floorCount;
    }

    public String getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(String birthYear) {
        BirthYear = birthYear;
    }

    public String getDeck() {
        return Deck;
    }

    public void setDeck(String deck) {
        Deck = deck;
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String linkTel) {
        LinkTel = linkTel;
    }

    public int getBrokerSeeCount() {
        return BrokerSeeCount;
    }

    public void setBrokerSeeCount(int brokerSeeCount) {
        BrokerSeeCount = brokerSeeCount;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public double getBuildAvgPrice() {
        return BuildAvgPrice;
    }

    public void setBuildAvgPrice(double buildAvgPrice) {
        BuildAvgPrice = buildAvgPrice;
    }

    public String getGis() {
        return Gis;
    }

    public void setGis(String gis) {
        Gis = gis;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int custId) {
        CustId = custId;
    }

    public int getCustType() {
        return CustType;
    }

    public void setCustType(int custType) {
        CustType = custType;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public String getRegionCode() {
        // Null becomes an empty string, so callers can call length or equals on the result without
        // a null check; with no code set this returns an empty string while the field itself stays
        // null.
        return RegionCode==null?"":RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public int getBuildingID() {
        return BuildingID;
    }

    public void setBuildingID(int buildingID) {
        BuildingID = buildingID;
    }

    public boolean getIsExpert() {
        return IsExpert;
    }

    public void setIsExpert(boolean isExpert) {
        IsExpert = isExpert;
    }

    public String getBusLines() {
        return BusLines;
    }

    public void setBusLines(String busLines) {
        BusLines = busLines;
    }

    public String getSubWayLines() {
        return SubWayLines;
    }

    public void setSubWayLines(String subWayLines) {
        SubWayLines = subWayLines;
    }

    public String getBusStops() {
        return BusStops;
    }

    public void setBusStops(String busStops) {
        BusStops = busStops;
    }

    public String getSubWayStops() {
        return SubWayStops;
    }

    public void setSubWayStops(String subWayStops) {
        SubWayStops = subWayStops;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getInsideCode() {
        return InsideCode;
    }

    public void setInsideCode(String insideCode) {
        InsideCode = insideCode;
    }

    public String getBuildType() {
        return BuildType;
    }

    public void setBuildType(String buildType) {
        BuildType = buildType;
    }

    public int getNextId() {
        return NextId;
    }

    public void setNextId(int nextId) {
        NextId = nextId;
    }

    public int getPreviousId() {
        return PreviousId;
    }

    public void setPreviousId(int previousId) {
        PreviousId = previousId;
    }

    public Date getCreateTime() {
        // Returns the stored Date itself; Date is mutable, so setTime on the result changes this
        // object.
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public String getLastModifyTime() {
        return LastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        LastModifyTime = lastModifyTime;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getIsSchoolHouse() {
        return IsSchoolHouse;
    }

    public void setIsSchoolHouse(boolean isSchoolHouse) {
        IsSchoolHouse = isSchoolHouse;
    }

    public boolean isHasSubway() {
        return HasSubway;
    }

    public void setHasSubway(boolean hasSubway) {
        HasSubway = hasSubway;
    }

    /**
     * SeeCount and BrokerSeeCount are separate fields with separate setters; nothing here derives
     * one from the other.
     */
    public int getSeeCount() {
        return SeeCount;
    }

    public void setSeeCount(int seeCount) {
        SeeCount = seeCount;
    }

    public NewHouseDesBean getHouseDes() {
        // The first call on a null field creates an empty NewHouseDesBean and keeps it, so later
        // calls return that same instance and changes to it persist; setHouseDes(null) clears it
        // and the next get makes a fresh one.
        if (HouseDes==null){
            HouseDes=new NewHouseDesBean();
        }
        return HouseDes;
    }

    public void setHouseDes(NewHouseDesBean houseDes) {
        HouseDes = houseDes;
    }

    public double getBLat() {
        return BLat;
    }

    public void setBLat(double BLat) {
        // The parameter shadows the field, hence this.BLat; without it the assignment would write
        // the parameter to itself and leave the field unchanged.
        this.BLat = BLat;
    }

    public double getBLng() {
        return BLng;
    }

    public void setBLng(double BLng) {
        this.BLng = BLng;
    }

    public String getBPoint() {
        return BPoint;
    }

    public void setBPoint(String BPoint) {
        this.BPoint = BPoint;
    }

    public String getErpId() {
        return ErpId;
    }

    public void setErpId(String erpId) {
        ErpId = erpId;
    }

    public List<NewImgsBean> getImgs() {
        return Imgs;
    }

    public void setImgs(List<NewImgsBean> imgs) {
        Imgs = imgs;
    }

    public List<NewRoundBuildingsBean> getRoundBuildings() {
        return RoundBuildings;
    }

    public void setRoundBuildings(List<NewRoundBuildingsBean> roundBuildings) {
        RoundBuildings = roundBuildings;
    }

    public List<NewRoundBuildingsDistBean> getRoundBuildingsDist() {
        return RoundBuildingsDist;
    }

    public void setRoundBuildingsDist(List<NewRoundBuildingsDistBean> roundBuildingsDist) {
        RoundBuildingsDist = roundBuildingsDist;
    }

    public List<NewOtherHousesBean> getOtherHouses() {
        return OtherHouses;
    }

    public void setOtherHouses(List<NewOtherHousesBean> otherHouses) {
        OtherHouses = otherHouses;
    }

    public String getBrokerTitle() {
        return BrokerTitle;
    }

    public void setBrokerTitle(String brokerTitle) {
        BrokerTitle = brokerTitle;
    }

    public HouseFollowResultBean getHouseBrokers() {
        return houseBrokers;
    }

    public void setHouseBrokers(HouseFollowResultBean houseBrokers) {
        this.houseBrokers = houseBrokers;
    }
}
