/*
 * Carries the full detail record of one resale listing and extends BaseResponse, so it holds these
 * fields alongside whatever that base type declares. Private fields with matching get and set
 * pairs hold prices, layout counts, floor data, location and transit text, agent and shop ids,
 * view counts and the ids of the neighbouring listings. Five nested static types hold the
 * description block, the images, nearby buildings with prices, nearby buildings with distances,
 * and other listings. Every nested type implements Serializable, which Java serialization of the
 * outer object needs for each non-transient field type. No method computes or validates anything;
 * each setter stores its argument exactly as given.
 */
package com.meldezo.model.house;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldezo.api.annotation.IgnoreField;
import com.meldezo.api.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 二手房房源详情
 */

public class BaseDetailHouseInfo extends BaseResponse implements Serializable {

    /**
     * BaseHouseInfo uses the same value, but Java serialization also checks the class name, so the
     * two classes stay distinct. Changing this number makes previously serialized instances fail
     * to read back with InvalidClassException.
     */
    @IgnoreField
    private static final long serialVersionUID = -5973985913166660526L;

    /**
     * Primitive int and double fields like this one read as 0 or 0.0 when never set, so an absent
     * value cannot be told apart from a real zero. The String, bean and List fields read as null
     * instead.
     */
    private int Id;
    private String Code;
    private String Pics;
    private String HouseCommend;
    /**
     * RefPrice and SinglePrice carry no unit of their own; PriceUnit is a separate string that is
     * never applied to them here. These are doubles, while BaseHouseInfo keeps RefPrice as
     * BigDecimal, so moving values between the two can lose exact decimal digits.
     */
    private double RefPrice;
    private double SinglePrice;
    private String PriceUnit;
    private String Address;
    private String BuildingName;
    private String BoardId;
    private String BoardName;
    private String SchoolNames;
    /**
     * The hall, room, loo, kitchen and terrace counts are independent ints; no code links them or
     * checks that they are non-negative.
     */
    private int HollCount;
    private int RoomCount;
    private int LooCount;
    private int Cookroom;
    private int Terrace;
    private double BldgArea;
    /**
     * Floor and FloorCount are stored separately, and nothing enforces Floor <= FloorCount.
     */
    private int Floor;
    private int FloorCount;
    /**
     * BirthYear is kept as text and is never parsed here, so any string the source sends is
     * accepted.
     */
    private String BirthYear;
    private String Deck;
    private String Direct;
    private String CompanyName;
    private double BuildAvgPrice;
    /**
     * Location is held three ways, Gis, BLat/BLng and BPoint, and nothing keeps them consistent;
     * setting one leaves the others unchanged.
     */
    private String Gis;
    private String RegionName;
    private int CustId;
    private int CustType;
    private int ShopId;
    private int CompanyId;
    private String RegionCode;
    private int BuildingID;
    private boolean IsExpert;
    /**
     * The bus and subway fields are free text, and HasSubway is a separate flag that is not
     * derived from SubWayLines or SubWayStops.
     */
    private String BusLines;
    private String SubWayLines;
    private String BusStops;
    private String SubWayStops;
    private String Photo;
    private String InsideCode;
    private String BuildType;
    /**
     * NextId and PreviousId are plain ints, so a missing neighbour reads as 0.
     */
    private int NextId;
    private int PreviousId;
    /**
     * Both timestamps are strings here, while BaseHouseInfo holds LastModifyTime as a Date;
     * neither is parsed in this class.
     */
    private String CreateTime;
    private String LastModifyTime;
    private String ShopName;
    private boolean IsSchoolHouse;
    private boolean HasSubway;
    private int SeeCount;
    /**
     * Null until set, so callers must check it before reading any description field.
     */
    private HouseDesBean HouseDes;
    private double BLat;
    private double BLng;
    private String BPoint;
    private String ErpId;
    /**
     * The list fields are null until set, and an empty list and a null list are different states.
     */
    private List<ImgsBean> Imgs;
    private List<RoundBuildingsBean> RoundBuildings;
    private List<RoundBuildingsDistBean> RoundBuildingsDist;
    private List<OtherHousesBean> OtherHouses;
    private int level;

    private String LinkMan;
    private String LinkTel;
    private int BrokerSeeCount;

    public double getBldgArea() {
        return BldgArea;
    }

    public void setBldgArea(double bldgArea) {
        this.BldgArea = bldgArea;
    }

    public String getDeck() {
        return Deck;
    }

    public void setDeck(String deck) {
        this.Deck = deck;
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        this.Direct = direct;
    }

    public int getFloor() {
        return Floor;
    }

    public void setFloor(int floor) {
        this.Floor = floor;
    }

    public int getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(int floorCount) {
        this.FloorCount = floorCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPics() {
        return Pics;
    }

    public void setPics(String pics) {
        this.Pics = pics;
    }

    public int getBuildingID() {
        return BuildingID;
    }

    public void setBuildingID(int buildingID) {
        this.BuildingID = buildingID;
    }

    public int getBrokerSeeCount() {
        return BrokerSeeCount;
    }

    public void setBrokerSeeCount(int brokerSeeCount) {
        this.BrokerSeeCount = brokerSeeCount;
    }

    public String getErpId() {
        return ErpId;
    }

    public void setErpId(String erpId) {
        this.ErpId = erpId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public double getBuildAvgPrice() {
        return BuildAvgPrice;
    }

    public void setBuildAvgPrice(double buildAvgPrice) {
        this.BuildAvgPrice = buildAvgPrice;
    }

    public String getBoardId() {
        return BoardId;
    }

    public void setBoardId(String boardId) {
        this.BoardId = boardId;
    }

    public String getBoardName() {
        return BoardName;
    }

    public void setBoardName(String boardName) {
        this.BoardName = boardName;
    }

    public String getSchoolNames() {
        return SchoolNames;
    }

    public void setSchoolNames(String schoolNames) {
        this.SchoolNames = schoolNames;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        this.BuildingName = buildingName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        this.LinkMan = linkMan;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String linkTel) {
        this.LinkTel = linkTel;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getHouseCommend() {
        return HouseCommend;
    }

    public void setHouseCommend(String HouseCommend) {
        this.HouseCommend = HouseCommend;
    }

    public double getRefPrice() {
        return RefPrice;
    }

    public void setRefPrice(double RefPrice) {
        this.RefPrice = RefPrice;
    }

    public double getSinglePrice() {
        return SinglePrice;
    }

    public void setSinglePrice(double SinglePrice) {
        this.SinglePrice = SinglePrice;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    public void setPriceUnit(String PriceUnit) {
        this.PriceUnit = PriceUnit;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getHollCount() {
        return HollCount;
    }

    public void setHollCount(int HollCount) {
        this.HollCount = HollCount;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int RoomCount) {
        this.RoomCount = RoomCount;
    }

    public int getLooCount() {
        return LooCount;
    }

    public void setLooCount(int LooCount) {
        this.LooCount = LooCount;
    }

    public int getCookroom() {
        return Cookroom;
    }

    public void setCookroom(int Cookroom) {
        this.Cookroom = Cookroom;
    }

    public int getTerrace() {
        return Terrace;
    }

    public void setTerrace(int Terrace) {
        this.Terrace = Terrace;
    }

    public String getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(String BirthYear) {
        this.BirthYear = BirthYear;
    }

    public String getGis() {
        return Gis;
    }

    public void setGis(String Gis) {
        this.Gis = Gis;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int CustId) {
        this.CustId = CustId;
    }

    public int getCustType() {
        return CustType;
    }

    public void setCustType(int CustType) {
        this.CustType = CustType;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String RegionCode) {
        this.RegionCode = RegionCode;
    }

    /**
     * Because the getter adds an is-prefix to the Is-named field, JavaBeans introspection reports
     * the property as isExpert rather than IsExpert.
     */
    public boolean isIsExpert() {
        return IsExpert;
    }

    public void setIsExpert(boolean IsExpert) {
        this.IsExpert = IsExpert;
    }

    public String getBusLines() {
        return BusLines;
    }

    public void setBusLines(String BusLines) {
        this.BusLines = BusLines;
    }

    public String getSubWayLines() {
        return SubWayLines;
    }

    public void setSubWayLines(String SubWayLines) {
        this.SubWayLines = SubWayLines;
    }

    public String getBusStops() {
        return BusStops;
    }

    public void setBusStops(String BusStops) {
        this.BusStops = BusStops;
    }

    public String getSubWayStops() {
        return SubWayStops;
    }

    public void setSubWayStops(String SubWayStops) {
        this.SubWayStops = SubWayStops;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getInsideCode() {
        return InsideCode;
    }

    public void setInsideCode(String InsideCode) {
        this.InsideCode = InsideCode;
    }

    public String getBuildType() {
        return BuildType;
    }

    public void setBuildType(String BuildType) {
        this.BuildType = BuildType;
    }

    public int getNextId() {
        return NextId;
    }

    public void setNextId(int NextId) {
        this.NextId = NextId;
    }

    public int getPreviousId() {
        return PreviousId;
    }

    public void setPreviousId(int PreviousId) {
        this.PreviousId = PreviousId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getLastModifyTime() {
        return LastModifyTime;
    }

    public void setLastModifyTime(String LastModifyTime) {
        this.LastModifyTime = LastModifyTime;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }


    /**
     * As with isIsExpert, the introspected property name becomes isSchoolHouse.
     */
    public boolean isIsSchoolHouse() {
        return IsSchoolHouse;
    }

    public void setIsSchoolHouse(boolean IsSchoolHouse) {
        this.IsSchoolHouse = IsSchoolHouse;
    }

    /**
     * HasSubway is not computed from the transit text fields; it returns whatever was last set, or
     * false by default.
     */
    public boolean isHasSubway() {
        return HasSubway;
    }

    public void setHasSubway(boolean HasSubway) {
        this.HasSubway = HasSubway;
    }

    public int getSeeCount() {
        return SeeCount;
    }

    public void setSeeCount(int SeeCount) {
        this.SeeCount = SeeCount;
    }

    public HouseDesBean getHouseDes() {
        return HouseDes;
    }

    public void setHouseDes(HouseDesBean HouseDes) {
        this.HouseDes = HouseDes;
    }

    public double getBLat() {
        return BLat;
    }

    public void setBLat(double BLat) {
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

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object's images.
     */
    public List<ImgsBean> getImgs() {
        return Imgs;
    }

    /**
     * Stores the caller's list reference without copying it; later changes to that list are
     * visible through getImgs.
     */
    public void setImgs(List<ImgsBean> Imgs) {
        this.Imgs = Imgs;
    }

    public List<RoundBuildingsBean> getRoundBuildings() {
        return RoundBuildings;
    }

    public void setRoundBuildings(List<RoundBuildingsBean> RoundBuildings) {
        this.RoundBuildings = RoundBuildings;
    }

    public List<RoundBuildingsDistBean> getRoundBuildingsDist() {
        return RoundBuildingsDist;
    }

    public void setRoundBuildingsDist(List<RoundBuildingsDistBean> RoundBuildingsDist) {
        this.RoundBuildingsDist = RoundBuildingsDist;
    }

    public List<OtherHousesBean> getOtherHouses() {
        return OtherHouses;
    }

    public void setOtherHouses(List<OtherHousesBean> OtherHouses) {
        this.OtherHouses = OtherHouses;
    }

    /**
     * A plain holder of six strings. It implements Serializable but not Parcelable, so unlike
     * ImgsBean it cannot be written to a Parcel as a Parcelable.
     */
    public static class HouseDesBean implements Serializable {

        /**
         * Each of these six strings is null until set, and no setter checks or trims its value.
         */
        private String Remark;
        private String FeeDescription;
        private String SchoolDescription;
        private String RoomDescription;
        private String SellReason;
        private String SpecialDescription;

        public String getSellReason() {
            return SellReason;
        }

        public void setSellReason(String SellReason) {
            this.SellReason = SellReason;
        }

        public String getSchoolDescription() {
            return SchoolDescription;
        }

        public void setSchoolDescription(String SchoolDescription) {
            this.SchoolDescription = SchoolDescription;
        }

        public String getFeeDescription() {
            return FeeDescription;
        }

        public void setFeeDescription(String FeeDescription) {
            this.FeeDescription = FeeDescription;
        }

        public String getRoomDescription() {
            return RoomDescription;
        }

        public void setRoomDescription(String RoomDescription) {
            this.RoomDescription = RoomDescription;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getSpecialDescription() {
            return SpecialDescription;
        }

        public void setSpecialDescription(String SpecialDescription) {
            this.SpecialDescription = SpecialDescription;
        }
    }

    /**
     * An image entry that implements both Parcelable and Serializable. Its parcel form is its four
     * strings in the order Title, Category, Path, FileName.
     */
    public static class ImgsBean implements Parcelable, Serializable {

        private String Title;
        private String Category;
        private String Path;
        private String FileName;

        /**
         * Leaves all four fields null.
         */
        public ImgsBean() {
        }

        /**
         * All four parameters are Strings, so passing them in the wrong order still compiles and
         * silently swaps fields. The order matches the parcel layout.
         */
        public ImgsBean(String Title, String Category, String Path, String FileName) {
            this.Title = Title;
            this.Category = Category;
            this.Path = Path;
            this.FileName = FileName;
        }

        /**
         * Reads the four strings in exactly the order writeToParcel writes them. A Parcel has no
         * field names, so reordering only one side would shift each value into the wrong field.
         */
        protected ImgsBean(Parcel in) {
            Title = in.readString();
            Category = in.readString();
            Path = in.readString();
            FileName = in.readString();
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String Path) {
            this.Path = Path;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }


        /**
         * Returns 0 because the flattened form holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored. Parcel.writeString accepts null, and readString returns
         * it as null, so null fields round-trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Title);
            dest.writeString(Category);
            dest.writeString(Path);
            dest.writeString(FileName);
        }

        /**
         * The Android framework looks up this public static final field by the name CREATOR.
         * Without it, an ImgsBean cannot be read back from a Parcel as a Parcelable.
         */
        public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
            @Override
            public ImgsBean createFromParcel(Parcel parcel) {
                return new ImgsBean(parcel);
            }

            @Override
            public ImgsBean[] newArray(int i) {
                return new ImgsBean[i];
            }
        };
    }

    /**
     * A nearby building with an id, a photo, a region, a name, and two doubles, PriceAvg and Rate.
     * Neither double is interpreted or bounded here.
     */
    public static class RoundBuildingsBean implements Serializable {

        private int Id;
        private String Photo;
        private String RegionName;
        private String Name;
        private double PriceAvg;
        private double Rate;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getPriceAvg() {
            return PriceAvg;
        }

        public void setPriceAvg(double PriceAvg) {
            this.PriceAvg = PriceAvg;
        }

        public double getRate() {
            return Rate;
        }

        public void setRate(double Rate) {
            this.Rate = Rate;
        }
    }

    /**
     * Pairs a nearby building id and name with a Dist value; no unit is stated in the code, and
     * the value is stored as given.
     */
    public static class RoundBuildingsDistBean implements Serializable {

        private int Id;
        private String Name;
        private double Dist;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getDist() {
            return Dist;
        }

        public void setDist(double Dist) {
            this.Dist = Dist;
        }
    }

    /**
     * Another listing's summary. Its Price comes with its own PriceUnit string, mirroring the
     * outer RefPrice and PriceUnit pair, and no conversion happens here.
     */
    public static class OtherHousesBean implements Serializable {

        private int Id;
        private String Name;
        private double Area;
        private double Price;
        private String PriceUnit;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getArea() {
            return Area;
        }

        public void setArea(double Area) {
            this.Area = Area;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getPriceUnit() {
            return PriceUnit;
        }

        public void setPriceUnit(String PriceUnit) {
            this.PriceUnit = PriceUnit;
        }
    }
}
