/*
 * Holds the data of one property listing, read from a server response, for display and for passing
 * between Android components. The outer bean is an observable for data binding. It wraps the
 * detail record, found under the JSON key "info", together with follow and survey counts and a
 * management option, and only the two count setters notify bound views. The nested detail type
 * carries over a hundred flat fields plus two nested lists. It and both list element types
 * implement Parcelable, so each Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them. A few getters compute display text on each call instead of returning
 * the stored field.
 */
package com.welvilia.data.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import android.databinding.BaseObservable;
import unnamed.ViewUtils2;

/**
 * Outer response object. Observers registered on it hear of changes only through
 * notifyPropertyChanged calls. It is not itself Parcelable; only the nested HouseDetails can be
 * put in a Parcel.
 */
public class HouseDetailsBean extends BaseObservable {
    /**
     * Gson reads this field from the JSON key "info" rather than from the Java field name, so
     * renaming the field does not change the key it is read from.
     */
    @SerializedName("info")
    private HouseDetails houseDetails;

    /**
     * Stored as given with no range check, so a negative count is kept. Bound views learn of
     * changes only through setFollowCount.
     */
    private int followCount;

    private int surveyCount;

    /**
     * Unlike the two counts, replacing this through its setter sends no data-binding notification,
     * so bound views are not told of the change.
     */
    private ManageOptionBean managementOption;


    public ManageOptionBean getManagementOption() {
        return managementOption;
    }

    public void setManagementOption(ManageOptionBean managementOption) {
        this.managementOption = managementOption;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
        // Notifies observers with a fixed binding id after the value is stored. Listeners that
        // re-read the property when the notice arrives therefore see the new count; notifying
        // before the assignment would hand them the old one.
        notifyPropertyChanged(18);
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(int surveyCount) {
        this.surveyCount = surveyCount;
        // Same pattern as setFollowCount but with a different fixed binding id, so a listener
        // keyed only to the follow id does not hear this change.
        notifyPropertyChanged(57);
    }

    public HouseDetails getHouseDetails() {
        return houseDetails;
    }

    public void setHouseDetails(HouseDetails houseDetails) {
        // Swaps the whole detail record without notifying observers, so views bound to nested
        // detail values are not refreshed by this call alone.
        this.houseDetails = houseDetails;
    }

    /**
     * Leaves every field at its Java default: null references and zero counts.
     */
    public HouseDetailsBean() {
    }

    /**
     * Flat detail record for one listing, used for residential, office and shop listings alike.
     * Most members are plain accessors. getHouseType, getHouseSetting, getHouseSquare, getRemark
     * and getPrivy compute their results, and the Parcelable support copies fields one by one in a
     * fixed order.
     */
    public static class HouseDetails implements Parcelable {

        /**
         * 写字楼
         */
        public static final int OFFICE_BUILDING_TYPE = 383;
        /**
         * 商铺
         */
        public static final int SHOP_TYPE = 405;
        /**
         * 住宅房源
         */
        public static final int HOUSE_TYPE = 8;

        /**
         * The Android Parcelable machinery looks up this field by the exact name CREATOR to
         * rebuild instances, for example from a Bundle; renaming or removing it breaks
         * unparcelling.
         */
        public static final Creator<HouseDetails> CREATOR = new Creator<HouseDetails>() {
            @Override
            public HouseDetails createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which consumes the values in the order
                // writeToParcel produced them.
                return new HouseDetails(in);
            }

            @Override
            public HouseDetails[] newArray(int size) {
                // Used by the framework when it reads arrays of this type; every slot starts as
                // null.
                return new HouseDetails[size];
            }
        };

        /**
         * Set only through setHouseDesc. Neither writeToParcel nor the Parcel constructor touches
         * it, so a copy rebuilt from a Parcel has it null.
         */
        private SpannableStringBuilder houseDesc; //房源的描述
        /**
         * Starts as a long dash and is carried through the Parcel, so a received copy keeps
         * whatever value the sender held, including one changed through setDefaultValue.
         */
        private String defaultValue = "——";
        private boolean propertyVr;
        private double sellPrice;
        private String delegateNo;
        private String sellPriceUnit;
        private String usageType;
        private String districtName;
        private float parkSpace;
        private String rentFreePeriod;
        private long inspectTypeId;
        private int totalFloor;
        private String createString;
        private long familyIncomeId;
        private String familyIncome;
        private String estateName;
        private double sellBasePrice;
        private long handOverDate;
        private float originalPrice;
        private int floor;
        private float airDelayFee;
        private String ownedType;
        private String occupancyType;
        private String lastFollow;
        private String tradeType;
        private String lastUpdate;
        private long taxTypeId;
        private String peitao;
        /**
         * Fills the 卫 slot of the residential layout string built by getHouseSetting; zero prints
         * as 0卫.
         */
        private int countW;
        private long districtId;
        private long propertyId;
        /**
         * Fills the trailing 阳台 slot of that same layout string.
         */
        private int countY;
        private String parkType;
        private int roomRule;
        private long estateId;
        /**
         * Fills the 厅 slot, right after the countF text.
         */
        private int countT;
        private long propertyTypeId;
        private boolean park;
        private String roomNo;
        private int photoCount;
        private boolean web;
        /**
         * Held as a String, unlike countT, countW and countY. getHouseSetting replaces a null or
         * empty value with "0" and writes that back here, so reading the layout can change this
         * field.
         */
        private String countF;
        private String sourceChannel;
        private long delegateTypeId;
        private String areaName;
        private long buyTime;
        private String unitName;
        private String taxType;
        private String delegateType;
        private double square;
        private double rentBasePrice;
        private String buildingName;
        private String remark;
        private String deptName2;
        private String furniture;
        private String deptName3;
        private String deptName1;
        private String shortestRentalPeriod;
        private double internalSquare;
        private long sellPurposeId;
        private boolean myDept;
        private long employeeId1;
        private long employeeId2;
        private long employeeId3;
        private long deptId1;
        private long deptId2;
        private long deptId3;
        private long updatedTime;
        private double rentPrice;
        private boolean credit;
        private String equityYear;
        private long sourceChannelId;
        private boolean onlyHouse;
        private String tradeStatus;
        private String electric;
        private float parkingFee;
        private String payType;
        private long delegateTime;
        private float loanAmount;
        private long usageTypeId;
        private String direction;
        private String propertyNo;
        private boolean recommend;
        private long areaId;
        private long dueTime;
        private float managementFee;
        private String employeeName2;
        private String employeeName1;
        private double sellUnitPrice;
        private String employeeName3;
        private boolean rapidSales;
        private String propertyUuid;
        private String sellPurpose;
        private String settledEnterprise;
        private String propertyTrust;
        private double rentUnitPrice;
        private String propertyType;
        private String inspectType;
        private int buildingRule;
        private long updatedUserId;
        private String usage;
        /**
         * Null until set or filled from data; getRightInterest swaps a null for a new empty list.
         */
        private List<RightInterestBean> rightInterest;
        /**
         * Same lazy handling as rightInterest, through getBusData.
         */
        private List<BusDataBean> busData;
        private int completeYear;
        private String houseOrientation;
        /**
         * Stored as received. getPrivy reports this value plus one, while the Parcel carries the
         * raw value.
         */
        private int privy;
        private float usage1;
        private float usage2;
        private String fitment;
        private String recordNo;
        private String rentPriceUnit;
        private String commissionType;
        private String keyNo;
        private String decoration;
        private boolean focusProperty;
        /**
         * Written to and read from the Parcel, but getHouseSetting builds its text from other
         * fields and does not return this one.
         */
        private String houseSetting; //房源的房型
        /**
         * Likewise carried in the Parcel; getHouseType derives its answer from usageType rather
         * than from this number.
         */
        private int houseType;  //当前房源的类型 8为住宅，其他为写字楼跟商铺
        /**
         * Only set and parcelled; getHouseSquare formats square and internalSquare instead.
         */
        private String houseSquare;
        private String telemarketingHouse;

        /**
         * Leaves both lists null and defaultValue at the long dash. getRightInterest and
         * getBusData cover the null lists on first read.
         */
        public HouseDetails() {
        }

        /**
         * Rebuilds an instance by reading values in exactly the sequence writeToParcel writes
         * them. A Parcel carries no field names, so adding, removing or reordering a field on one
         * side only shifts every later read and fills fields with the wrong bytes. The read type
         * must match too: a readInt where writeLong was used misaligns all that follows.
         */
        protected HouseDetails(Parcel in) {
            // Booleans travel as one byte, 1 for true and 0 for false. Any nonzero byte reads back
            // as true.
            propertyVr = in.readByte() != 0;
            sellPrice = in.readDouble();
            delegateNo = in.readString();
            sellPriceUnit = in.readString();
            usageType = in.readString();
            districtName = in.readString();
            parkSpace = in.readFloat();
            rentFreePeriod = in.readString();
            inspectTypeId = in.readLong();
            totalFloor = in.readInt();
            createString = in.readString();
            familyIncomeId = in.readLong();
            familyIncome = in.readString();
            estateName = in.readString();
            sellBasePrice = in.readDouble();
            handOverDate = in.readLong();
            originalPrice = in.readFloat();
            floor = in.readInt();
            airDelayFee = in.readFloat();
            ownedType = in.readString();
            occupancyType = in.readString();
            lastFollow = in.readString();
            tradeType = in.readString();
            lastUpdate = in.readString();
            taxTypeId = in.readLong();
            peitao = in.readString();
            countW = in.readInt();
            districtId = in.readLong();
            propertyId = in.readLong();
            countY = in.readInt();
            parkType = in.readString();
            roomRule = in.readInt();
            estateId = in.readLong();
            countT = in.readInt();
            propertyTypeId = in.readLong();
            park = in.readByte() != 0;
            roomNo = in.readString();
            photoCount = in.readInt();
            web = in.readByte() != 0;
            countF = in.readString();
            sourceChannel = in.readString();
            delegateTypeId = in.readLong();
            areaName = in.readString();
            buyTime = in.readLong();
            unitName = in.readString();
            taxType = in.readString();
            delegateType = in.readString();
            square = in.readDouble();
            rentBasePrice = in.readDouble();
            buildingName = in.readString();
            remark = in.readString();
            deptName2 = in.readString();
            furniture = in.readString();
            deptName3 = in.readString();
            deptName1 = in.readString();
            shortestRentalPeriod = in.readString();
            internalSquare = in.readDouble();
            sellPurposeId = in.readLong();
            myDept = in.readByte() != 0;
            employeeId1 = in.readLong();
            employeeId2 = in.readLong();
            employeeId3 = in.readLong();
            deptId1 = in.readLong();
            deptId2 = in.readLong();
            deptId3 = in.readLong();
            updatedTime = in.readLong();
            rentPrice = in.readDouble();
            credit = in.readByte() != 0;
            equityYear = in.readString();
            sourceChannelId = in.readLong();
            onlyHouse = in.readByte() != 0;
            tradeStatus = in.readString();
            electric = in.readString();
            parkingFee = in.readFloat();
            payType = in.readString();
            delegateTime = in.readLong();
            loanAmount = in.readFloat();
            usageTypeId = in.readLong();
            direction = in.readString();
            propertyNo = in.readString();
            recommend = in.readByte() != 0;
            areaId = in.readLong();
            dueTime = in.readLong();
            managementFee = in.readFloat();
            employeeName2 = in.readString();
            employeeName1 = in.readString();
            sellUnitPrice = in.readDouble();
            employeeName3 = in.readString();
            rapidSales = in.readByte() != 0;
            propertyUuid = in.readString();
            sellPurpose = in.readString();
            settledEnterprise = in.readString();
            propertyTrust = in.readString();
            rentUnitPrice = in.readDouble();
            propertyType = in.readString();
            inspectType = in.readString();
            buildingRule = in.readInt();
            updatedUserId = in.readLong();
            usage = in.readString();
            // The list must exist before readList, which appends into the list it is given. The
            // element class's loader lets the framework find the nested CREATOR.
            rightInterest = new ArrayList<>();
            in.readList(rightInterest, RightInterestBean.class.getClassLoader());
            busData = new ArrayList<>();
            in.readList(busData, BusDataBean.class.getClassLoader());
            // Overwrites the field initializer with the sender's value, which may differ from the
            // long dash.
            defaultValue = in.readString();
            completeYear = in.readInt();
            houseOrientation = in.readString();
            privy = in.readInt();
            usage1 = in.readFloat();
            usage2 = in.readFloat();
            fitment = in.readString();
            recordNo = in.readString();
            rentPriceUnit = in.readString();
            commissionType = in.readString();
            keyNo = in.readString();
            decoration = in.readString();
            focusProperty = in.readByte() != 0;
            houseSetting = in.readString();
            // Restores the stored type number, which getHouseType does not consult.
            houseType = in.readInt();
            houseSquare = in.readString();
            // Last read, matching the last write in writeToParcel. A new field belongs at the same
            // position in both methods.
            telemarketingHouse = in.readString();
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public boolean isMyDept() {
            return myDept;
        }

        public void setMyDept(boolean myDept) {
            this.myDept = myDept;
        }

        public long getEmployeeId1() {
            return employeeId1;
        }

        public void setEmployeeId1(long employeeId1) {
            this.employeeId1 = employeeId1;
        }

        public long getEmployeeId2() {
            return employeeId2;
        }

        public void setEmployeeId2(long employeeId2) {
            this.employeeId2 = employeeId2;
        }

        public long getEmployeeId3() {
            return employeeId3;
        }

        public void setEmployeeId3(long employeeId3) {
            this.employeeId3 = employeeId3;
        }

        public long getDeptId1() {
            return deptId1;
        }

        public void setDeptId1(long deptId1) {
            this.deptId1 = deptId1;
        }

        public long getDeptId2() {
            return deptId2;
        }

        public void setDeptId2(long deptId2) {
            this.deptId2 = deptId2;
        }

        public long getDeptId3() {
            return deptId3;
        }

        public void setDeptId3(long deptId3) {
            this.deptId3 = deptId3;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String getUsageType() {
            return usageType;
        }

        public void setUsageType(String usageType) {
            this.usageType = usageType;
        }

        /**
         * Double overload. setSellBasePrice(int) further down also exists, and a call with an int
         * argument binds to that one; after widening, the stored result is the same.
         */
        public void setSellBasePrice(double sellBasePrice) {
            this.sellBasePrice = sellBasePrice;
        }

        /**
         * Double overload beside setRentBasePrice(int); an int argument picks the int version,
         * which widens to the same stored value.
         */
        public void setRentBasePrice(double rentBasePrice) {
            this.rentBasePrice = rentBasePrice;
        }

        public float getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(float parkingFee) {
            this.parkingFee = parkingFee;
        }

        public boolean getPropertyVr() {
            return propertyVr;
        }

        public void setPropertyVr(boolean propertyVr) {
            this.propertyVr = propertyVr;
        }

        public String getTelemarketingHouse() {
            return telemarketingHouse;
        }

        public void setTelemarketingHouse(String telemarketingHouse) {
            this.telemarketingHouse = telemarketingHouse;
        }

        public float getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getFitment() {
            return fitment;
        }

        public void setFitment(String fitment) {
            this.fitment = fitment;
        }

        /**
         * Builds the area text on each call from square and internalSquare using Java's double
         * formatting, so whole numbers keep a trailing .0. For example, square 89.5 and
         * internalSquare 75 give "89.5㎡(套内75.0㎡)", and zeros from missing values print as 0.0.
         */
        public String getHouseSquare() {
            return String.valueOf(square) + "㎡(套内" + internalSquare + "㎡)";
        }

        /**
         * Stores the value for parcelling only; getHouseSquare does not read it back.
         */
        public void setHouseSquare(String houseSquare) {
            this.houseSquare = houseSquare;
        }

        /**
         * Classifies the listing by matching usageType against two labels. "写字楼" gives
         * OFFICE_BUILDING_TYPE (383), "商铺" gives SHOP_TYPE (405), and anything else, including
         * null or an unknown label, gives HOUSE_TYPE (8). Calling equals on the literal keeps a
         * null usageType from throwing. The answer is recomputed on every call, so it follows
         * later setUsageType calls.
         */
        public int getHouseType() {
            int houseType;
            if ("写字楼".equals(usageType)) {
                houseType = OFFICE_BUILDING_TYPE;
            } else if ("商铺".equals(usageType)) {
                houseType = SHOP_TYPE;
            } else {
                houseType = HOUSE_TYPE;
            }
            return houseType;
        }

        /**
         * Stores a type number that is parcelled but not read by getHouseType.
         */
        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }


        /**
         * Builds the layout text for the listing. For offices and shops it passes propertyType to
         * ViewUtils2.valueOrDash. For residential listings it joins the room counts: countF "3"
         * with countT 2, countW 1 and countY 1 gives "3室2厅1卫1阳台". The residential form applies to
         * every usageType other than the office and shop labels.
         */
        public String getHouseSetting() {
            String houseSetting;
            // Switches on getHouseType rather than the houseType field, so the branch chosen
            // follows usageType.
            switch (getHouseType()) {
                case SHOP_TYPE:
                case OFFICE_BUILDING_TYPE:
                    houseSetting = ViewUtils2.valueOrDash(propertyType);
                    break;
                case HOUSE_TYPE:
                    // A null or empty countF becomes "0", and that value is stored back into the
                    // field. After this call getCountF and the Parcel hold "0" as well. For
                    // example, null countF with counts 2, 1 and 1 reads "0室2厅1卫1阳台".
                    countF = TextUtils.isEmpty(countF) ? "0" : countF;
                    // The int counts turn into text through string concatenation, so a zero prints
                    // as a digit rather than being dropped.
                    houseSetting = countF + "室" + countT + "厅" + countW + "卫" + countY + "阳台";
                    break;
                default:
                    houseSetting = ViewUtils2.valueOrDash(propertyType);
                    break;
            }
            return houseSetting;
        }

        public void setHouseSetting(String houseSetting) {
            this.houseSetting = houseSetting;
        }

        public void setHouseDesc(SpannableStringBuilder houseDesc) {
            this.houseDesc = houseDesc;
        }

        public SpannableStringBuilder getHouseDesc() {
            return houseDesc;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getDelegateNo() {
            return delegateNo;
        }

        public void setDelegateNo(String delegateNo) {
            this.delegateNo = delegateNo;
        }

        public String getSellPriceUnit() {
            return sellPriceUnit;
        }

        public void setSellPriceUnit(String sellPriceUnit) {
            this.sellPriceUnit = sellPriceUnit;
        }

        public float getParkSpace() {
            return parkSpace;
        }

        public void setParkSpace(float parkSpace) {
            this.parkSpace = parkSpace;
        }

        public String getRentFreePeriod() {
            return rentFreePeriod;
        }

        public void setRentFreePeriod(String rentFreePeriod) {
            this.rentFreePeriod = rentFreePeriod;
        }

        public long getInspectTypeId() {
            return inspectTypeId;
        }

        public void setInspectTypeId(long inspectTypeId) {
            this.inspectTypeId = inspectTypeId;
        }

        public int getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(int totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getCreateString() {
            return createString;
        }

        public void setCreateString(String createString) {
            this.createString = createString;
        }

        public long getFamilyIncomeId() {
            return familyIncomeId;
        }

        public void setFamilyIncomeId(long familyIncomeId) {
            this.familyIncomeId = familyIncomeId;
        }

        public String getFamilyIncome() {
            return familyIncome;
        }

        public void setFamilyIncome(String familyIncome) {
            this.familyIncome = familyIncome;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public double getSellBasePrice() {
            return sellBasePrice;
        }

        /**
         * Int overload beside setSellBasePrice(double). An int argument selects this one and is
         * widened to double, giving the same stored value.
         */
        public void setSellBasePrice(int sellBasePrice) {
            this.sellBasePrice = sellBasePrice;
        }

        public long getHandOverDate() {
            return handOverDate;
        }

        public void setHandOverDate(long handOverDate) {
            this.handOverDate = handOverDate;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public float getAirDelayFee() {
            return airDelayFee;
        }

        public void setAirDelayFee(float airDelayFee) {
            this.airDelayFee = airDelayFee;
        }

        public String getOwnedType() {
            return ownedType;
        }

        public void setOwnedType(String ownedType) {
            this.ownedType = ownedType;
        }

        public String getOccupancyType() {
            return occupancyType;
        }

        public void setOccupancyType(String occupancyType) {
            this.occupancyType = occupancyType;
        }

        public String getLastFollow() {
            return lastFollow;
        }

        public void setLastFollow(String lastFollow) {
            this.lastFollow = lastFollow;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getLastUpdate() {
            return lastUpdate;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public long getTaxTypeId() {
            return taxTypeId;
        }

        public void setTaxTypeId(long taxTypeId) {
            this.taxTypeId = taxTypeId;
        }

        public String getPeitao() {
            return peitao;
        }

        public void setPeitao(String peitao) {
            this.peitao = peitao;
        }

        public int getCountW() {
            return countW;
        }

        public void setCountW(int countW) {
            this.countW = countW;
        }

        public long getDistrictId() {
            return districtId;
        }

        public void setDistrictId(long districtId) {
            this.districtId = districtId;
        }

        public long getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(long propertyId) {
            this.propertyId = propertyId;
        }

        public int getCountY() {
            return countY;
        }

        public void setCountY(int countY) {
            this.countY = countY;
        }

        public String getParkType() {
            return parkType;
        }

        public void setParkType(String parkType) {
            this.parkType = parkType;
        }

        public int getRoomRule() {
            return roomRule;
        }

        public void setRoomRule(int roomRule) {
            this.roomRule = roomRule;
        }

        public long getEstateId() {
            return estateId;
        }

        /**
         * Takes an int although the field is a long. The argument widens on assignment, so only
         * values within the int range can be set through this method.
         */
        public void setEstateId(int estateId) {
            this.estateId = estateId;
        }

        public int getCountT() {
            return countT;
        }

        public void setCountT(int countT) {
            this.countT = countT;
        }

        public long getPropertyTypeId() {
            return propertyTypeId;
        }

        public void setPropertyTypeId(long propertyTypeId) {
            this.propertyTypeId = propertyTypeId;
        }

        public boolean isPark() {
            return park;
        }

        public void setPark(boolean park) {
            this.park = park;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public boolean getWeb() {
            return web;
        }

        public void setWeb(boolean web) {
            this.web = web;
        }

        public String getCountF() {
            return countF;
        }

        /**
         * Stores the first layout count as text. getHouseSetting may later replace a null or empty
         * value with "0".
         */
        public void setCountF(String countF) {
            this.countF = countF;
        }

        public String getSourceChannel() {
            return sourceChannel;
        }

        public void setSourceChannel(String sourceChannel) {
            this.sourceChannel = sourceChannel;
        }

        public long getDelegateTypeId() {
            return delegateTypeId;
        }

        public void setDelegateTypeId(long delegateTypeId) {
            this.delegateTypeId = delegateTypeId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public long getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(long buyTime) {
            this.buyTime = buyTime;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public String getDelegateType() {
            return delegateType;
        }

        public void setDelegateType(String delegateType) {
            this.delegateType = delegateType;
        }

        public double getSquare() {
            return square;
        }

        public void setSquare(double square) {
            this.square = square;
        }

        public double getRentBasePrice() {
            return rentBasePrice;
        }

        /**
         * Int overload beside setRentBasePrice(double); the argument widens to double on
         * assignment.
         */
        public void setRentBasePrice(int rentBasePrice) {
            this.rentBasePrice = rentBasePrice;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        /**
         * Returns the remark with HTML parsed and its tags dropped, so "<b>quiet</b>" becomes
         * "quiet" and entities such as &amp; turn into their characters. The raw HTML stays in the
         * field and is what writeToParcel sends, so parsing runs again on every call. Null and
         * empty remarks come back as stored.
         */
        public String getRemark() {
            if (!TextUtils.isEmpty(remark)) {
                // The flags overload exists from API 24. Older devices use the one-argument form,
                // which behaves like FROM_HTML_MODE_LEGACY, so both paths yield the same plain
                // text.
                if (Build.VERSION.SDK_INT >= 24) {
                    return Html.fromHtml(remark, Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    return Html.fromHtml(remark).toString();
                }
            }
            return remark;

        }

        /**
         * Expects raw HTML or plain text; conversion happens only when read through getRemark.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDeptName2() {
            return deptName2;
        }

        public void setDeptName2(String deptName2) {
            this.deptName2 = deptName2;
        }

        public String getFurniture() {
            return furniture;
        }

        public void setFurniture(String furniture) {
            this.furniture = furniture;
        }

        public String getDeptName3() {
            return deptName3;
        }

        public void setDeptName3(String deptName3) {
            this.deptName3 = deptName3;
        }

        public String getDeptName1() {
            return deptName1;
        }

        public void setDeptName1(String deptName1) {
            this.deptName1 = deptName1;
        }

        public String getShortestRentalPeriod() {
            return shortestRentalPeriod;
        }

        public void setShortestRentalPeriod(String shortestRentalPeriod) {
            this.shortestRentalPeriod = shortestRentalPeriod;
        }

        public double getInternalSquare() {
            return internalSquare;
        }

        public void setInternalSquare(double internalSquare) {
            this.internalSquare = internalSquare;
        }

        public long getSellPurposeId() {
            return sellPurposeId;
        }

        public void setSellPurposeId(long sellPurposeId) {
            this.sellPurposeId = sellPurposeId;
        }


        public double getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(double rentPrice) {
            this.rentPrice = rentPrice;
        }

        public boolean isCredit() {
            return credit;
        }

        public void setCredit(boolean credit) {
            this.credit = credit;
        }

        public String getEquityYear() {
            return equityYear;
        }

        public void setEquityYear(String equityYear) {
            this.equityYear = equityYear;
        }

        public long getSourceChannelId() {
            return sourceChannelId;
        }

        public void setSourceChannelId(long sourceChannelId) {
            this.sourceChannelId = sourceChannelId;
        }

        public boolean isOnlyHouse() {
            return onlyHouse;
        }

        public void setOnlyHouse(boolean onlyHouse) {
            this.onlyHouse = onlyHouse;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public String getElectric() {
            return electric;
        }

        public void setElectric(String electric) {
            this.electric = electric;
        }

        public int getCompleteYear() {
            return completeYear;
        }

        public void setCompleteYear(int completeYear) {
            this.completeYear = completeYear;
        }

        public String getHouseOrientation() {
            return houseOrientation;
        }

        public void setHouseOrientation(String houseOrientation) {
            this.houseOrientation = houseOrientation;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }


        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public long getDelegateTime() {
            return delegateTime;
        }

        public void setDelegateTime(long delegateTime) {
            this.delegateTime = delegateTime;
        }

        public float getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(float loanAmount) {
            this.loanAmount = loanAmount;
        }

        public long getUsageTypeId() {
            return usageTypeId;
        }

        public void setUsageTypeId(long usageTypeId) {
            this.usageTypeId = usageTypeId;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getPropertyNo() {
            return propertyNo;
        }

        public void setPropertyNo(String propertyNo) {
            this.propertyNo = propertyNo;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public long getAreaId() {
            return areaId;
        }

        public void setAreaId(long areaId) {
            this.areaId = areaId;
        }

        public long getDueTime() {
            return dueTime;
        }

        public void setDueTime(long dueTime) {
            this.dueTime = dueTime;
        }


        public float getManagementFee() {
            return managementFee;
        }

        public void setManagementFee(float managementFee) {
            this.managementFee = managementFee;
        }

        public String getEmployeeName2() {
            return employeeName2;
        }

        public void setEmployeeName2(String employeeName2) {
            this.employeeName2 = employeeName2;
        }

        public String getEmployeeName1() {
            return employeeName1;
        }

        public void setEmployeeName1(String employeeName1) {
            this.employeeName1 = employeeName1;
        }

        public double getSellUnitPrice() {
            return sellUnitPrice;
        }

        public void setSellUnitPrice(double sellUnitPrice) {
            this.sellUnitPrice = sellUnitPrice;
        }

        public String getEmployeeName3() {
            return employeeName3;
        }

        public void setEmployeeName3(String employeeName3) {
            this.employeeName3 = employeeName3;
        }


        public boolean isRapidSales() {
            return rapidSales;
        }

        public void setRapidSales(boolean rapidSales) {
            this.rapidSales = rapidSales;
        }

        public String getPropertyUuid() {
            return propertyUuid;
        }

        public void setPropertyUuid(String propertyUuid) {
            this.propertyUuid = propertyUuid;
        }

        public String getSellPurpose() {
            return sellPurpose;
        }

        public void setSellPurpose(String sellPurpose) {
            this.sellPurpose = sellPurpose;
        }

        public String getSettledEnterprise() {
            return settledEnterprise;
        }

        public void setSettledEnterprise(String settledEnterprise) {
            this.settledEnterprise = settledEnterprise;
        }

        public String getPropertyTrust() {
            return propertyTrust;
        }

        public void setPropertyTrust(String propertyTrust) {
            this.propertyTrust = propertyTrust;
        }

        public String getRentPriceUnit() {
            return rentPriceUnit;
        }

        public void setRentPriceUnit(String rentPriceUnit) {
            this.rentPriceUnit = rentPriceUnit;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getKeyNo() {
            return keyNo;
        }

        public void setKeyNo(String keyNo) {
            this.keyNo = keyNo;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public boolean isFocusProperty() {
            return focusProperty;
        }

        public void setFocusProperty(boolean focusProperty) {
            this.focusProperty = focusProperty;
        }


        public double getRentUnitPrice() {
            return rentUnitPrice;
        }

        public void setRentUnitPrice(double rentUnitPrice) {
            this.rentUnitPrice = rentUnitPrice;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public String getInspectType() {
            return inspectType;
        }

        public void setInspectType(String inspectType) {
            this.inspectType = inspectType;
        }

        public int getBuildingRule() {
            return buildingRule;
        }

        public void setBuildingRule(int buildingRule) {
            this.buildingRule = buildingRule;
        }

        public long getUpdatedUserId() {
            return updatedUserId;
        }

        public void setUpdatedUserId(long updatedUserId) {
            this.updatedUserId = updatedUserId;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        /**
         * Reports one more than the stored value: stored 0 reads as 1, and stored 2 reads as 3.
         * setPrivy stores its argument unchanged, so passing getPrivy back into setPrivy raises
         * the stored value by one.
         */
        public int getPrivy() {
            return privy + 1;
        }

        public void setPrivy(int privy) {
            this.privy = privy;
        }

        public float getUsage1() {
            return usage1;
        }

        public void setUsage1(float usage1) {
            this.usage1 = usage1;
        }

        public float getUsage2() {
            return usage2;
        }

        public void setUsage2(float usage2) {
            this.usage2 = usage2;
        }

        /**
         * Creates and keeps an empty list when none was set, so callers get a non-null list. The
         * returned list is the field itself, so adding to it changes this object and what
         * writeToParcel sends.
         */
        public List<RightInterestBean> getRightInterest() {
            if (rightInterest == null) {
                rightInterest = new ArrayList<>();
            }
            return rightInterest;
        }

        /**
         * Accepts null; the next getRightInterest call then replaces it with a new empty list.
         */
        public void setRightInterest(List<RightInterestBean> rightInterest) {
            this.rightInterest = rightInterest;
        }

        /**
         * Same lazy creation as getRightInterest, so a caller can iterate without a null check,
         * and edits to the returned list change this object.
         */
        public List<BusDataBean> getBusData() {
            if (busData == null) {
                busData = new ArrayList<>();
            }
            return busData;
        }

        /**
         * A null set here is replaced with an empty list on the next getBusData call.
         */
        public void setBusData(List<BusDataBean> busData) {
            this.busData = busData;
        }

        /**
         * Writes every parcelled field in a fixed sequence that the Parcel constructor mirrors, so
         * the two must change together. The flags argument is not consulted. houseDesc is left
         * out, and the stored houseSetting, houseType and houseSquare values are written as held,
         * not the text their getters compute.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean becomes a single byte, 1 or 0, which the constructor turns back with a
            // nonzero test.
            dest.writeByte((byte) (propertyVr ? 1 : 0));
            dest.writeDouble(sellPrice);
            dest.writeString(delegateNo);
            dest.writeString(sellPriceUnit);
            dest.writeString(usageType);
            dest.writeString(districtName);
            dest.writeFloat(parkSpace);
            dest.writeString(rentFreePeriod);
            dest.writeLong(inspectTypeId);
            dest.writeInt(totalFloor);
            dest.writeString(createString);
            dest.writeLong(familyIncomeId);
            dest.writeString(familyIncome);
            dest.writeString(estateName);
            dest.writeDouble(sellBasePrice);
            dest.writeLong(handOverDate);
            dest.writeFloat(originalPrice);
            dest.writeInt(floor);
            dest.writeFloat(airDelayFee);
            dest.writeString(ownedType);
            dest.writeString(occupancyType);
            dest.writeString(lastFollow);
            dest.writeString(tradeType);
            dest.writeString(lastUpdate);
            dest.writeLong(taxTypeId);
            dest.writeString(peitao);
            dest.writeInt(countW);
            dest.writeLong(districtId);
            dest.writeLong(propertyId);
            dest.writeInt(countY);
            dest.writeString(parkType);
            dest.writeInt(roomRule);
            dest.writeLong(estateId);
            dest.writeInt(countT);
            dest.writeLong(propertyTypeId);
            dest.writeByte((byte) (park ? 1 : 0));
            dest.writeString(roomNo);
            dest.writeInt(photoCount);
            dest.writeByte((byte) (web ? 1 : 0));
            // Writes whatever countF holds now, which is "0" if getHouseSetting already ran on a
            // null or empty value.
            dest.writeString(countF);
            dest.writeString(sourceChannel);
            dest.writeLong(delegateTypeId);
            dest.writeString(areaName);
            dest.writeLong(buyTime);
            dest.writeString(unitName);
            dest.writeString(taxType);
            dest.writeString(delegateType);
            dest.writeDouble(square);
            dest.writeDouble(rentBasePrice);
            dest.writeString(buildingName);
            // Sends the raw HTML remark; the receiver's getRemark parses it again.
            dest.writeString(remark);
            dest.writeString(deptName2);
            dest.writeString(furniture);
            dest.writeString(deptName3);
            dest.writeString(deptName1);
            dest.writeString(shortestRentalPeriod);
            dest.writeDouble(internalSquare);
            dest.writeLong(sellPurposeId);
            dest.writeByte((byte) (myDept ? 1 : 0));
            dest.writeLong(employeeId1);
            dest.writeLong(employeeId2);
            dest.writeLong(employeeId3);
            dest.writeLong(deptId1);
            dest.writeLong(deptId2);
            dest.writeLong(deptId3);
            dest.writeLong(updatedTime);
            dest.writeDouble(rentPrice);
            dest.writeByte((byte) (credit ? 1 : 0));
            dest.writeString(equityYear);
            dest.writeLong(sourceChannelId);
            dest.writeByte((byte) (onlyHouse ? 1 : 0));
            dest.writeString(tradeStatus);
            dest.writeString(electric);
            dest.writeFloat(parkingFee);
            dest.writeString(payType);
            dest.writeLong(delegateTime);
            dest.writeFloat(loanAmount);
            dest.writeLong(usageTypeId);
            dest.writeString(direction);
            dest.writeString(propertyNo);
            dest.writeByte((byte) (recommend ? 1 : 0));
            dest.writeLong(areaId);
            dest.writeLong(dueTime);
            dest.writeFloat(managementFee);
            dest.writeString(employeeName2);
            dest.writeString(employeeName1);
            dest.writeDouble(sellUnitPrice);
            dest.writeString(employeeName3);
            dest.writeByte((byte) (rapidSales ? 1 : 0));
            dest.writeString(propertyUuid);
            dest.writeString(sellPurpose);
            dest.writeString(settledEnterprise);
            dest.writeString(propertyTrust);
            dest.writeDouble(rentUnitPrice);
            dest.writeString(propertyType);
            dest.writeString(inspectType);
            dest.writeInt(buildingRule);
            dest.writeLong(updatedUserId);
            dest.writeString(usage);
            // writeList records the element count and then each element through writeValue.
            // Parcelable elements go out with their class name, so readList can locate their
            // CREATOR.
            dest.writeList(rightInterest);
            dest.writeList(busData);
            // defaultValue goes after the two lists, matching where the constructor reads it.
            dest.writeString(defaultValue);
            dest.writeInt(completeYear);
            dest.writeString(houseOrientation);
            // Raw privy, not the incremented getPrivy value. The receiver's getPrivy adds one once
            // and so reports the same number as the sender's.
            dest.writeInt(privy);
            dest.writeFloat(usage1);
            dest.writeFloat(usage2);
            dest.writeString(fitment);
            dest.writeString(recordNo);
            dest.writeString(rentPriceUnit);
            dest.writeString(commissionType);
            dest.writeString(keyNo);
            dest.writeString(decoration);
            dest.writeByte((byte) (focusProperty ? 1 : 0));
            dest.writeString(houseSetting);
            // Stored type number as held, which may differ from what getHouseType computes from
            // usageType.
            dest.writeInt(houseType);
            dest.writeString(houseSquare);
            // Final write; the Parcel constructor's last read must be the same field with the same
            // type.
            dest.writeString(telemarketingHouse);
        }

        /**
         * Zero declares that the parcel holds no file descriptors, which fits a record made of
         * primitives, strings and lists of plain beans.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Title and content pair carried in the busData list. Its Parcel support writes and reads
         * the two strings in the same order.
         */
        public static class BusDataBean implements Parcelable {
            private String title;

            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Title first, then content; the Parcel constructor reads them back in that order.
                dest.writeString(this.title);
                dest.writeString(this.content);
            }

            public BusDataBean() {
            }

            /**
             * Mirrors writeToParcel. Either string may be null, since writeString and readString
             * carry null through unchanged.
             */
            protected BusDataBean(Parcel in) {
                this.title = in.readString();
                this.content = in.readString();
            }

            /**
             * When busData is unparcelled, readList finds this field by the class name that
             * writeValue recorded.
             */
            public static final Creator<BusDataBean> CREATOR = new Creator<BusDataBean>() {
                @Override
                public BusDataBean createFromParcel(Parcel source) {
                    return new BusDataBean(source);
                }

                @Override
                public BusDataBean[] newArray(int size) {
                    return new BusDataBean[size];
                }
            };
        }

        /**
         * Entry in the rightInterest list that holds employee and department names and ids with a
         * field name and a status code. Its ids are ints, while HouseDetails keeps its employee
         * and department ids as longs.
         */
        public static class RightInterestBean implements Parcelable {

            private String statusCode;
            private String deptName;
            private String empName;
            private int empId;
            private int fieldId;
            private String fieldName;
            private int deptId;

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getEmpName() {
                return empName;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public int getEmpId() {
                return empId;
            }

            public void setEmpId(int empId) {
                this.empId = empId;
            }

            public int getFieldId() {
                return fieldId;
            }

            public void setFieldId(int fieldId) {
                this.fieldId = fieldId;
            }

            public String getFieldName() {
                return fieldName;
            }

            public void setFieldName(String fieldName) {
                this.fieldName = fieldName;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order interleaves types: string, string, string, int, int, string, int. The
                // constructor below must read exactly this sequence, because putting a readInt
                // where a string was written misreads everything after it.
                dest.writeString(this.statusCode);
                dest.writeString(this.deptName);
                dest.writeString(this.empName);
                dest.writeInt(this.empId);
                dest.writeInt(this.fieldId);
                dest.writeString(this.fieldName);
                dest.writeInt(this.deptId);
            }

            public RightInterestBean() {
            }

            /**
             * Reads field by field in the same interleaved order writeToParcel used.
             */
            protected RightInterestBean(Parcel in) {
                this.statusCode = in.readString();
                this.deptName = in.readString();
                this.empName = in.readString();
                this.empId = in.readInt();
                this.fieldId = in.readInt();
                this.fieldName = in.readString();
                this.deptId = in.readInt();
            }

            /**
             * Looked up by name when readList in HouseDetails rebuilds the rightInterest entries
             * from a Parcel.
             */
            public static final Creator<RightInterestBean> CREATOR = new Creator<RightInterestBean>() {
                @Override
                public RightInterestBean createFromParcel(Parcel source) {
                    return new RightInterestBean(source);
                }

                @Override
                public RightInterestBean[] newArray(int size) {
                    return new RightInterestBean[size];
                }
            };
        }
    }
}
