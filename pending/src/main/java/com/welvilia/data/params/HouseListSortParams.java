package com.welvilia.data.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import android.databinding.BaseObservable;

public class HouseListSortParams extends BaseObservable implements Parcelable {

    private String searchType;
    private String roomType;
    private String sellPriceMin;
    private String sellPriceMax;
    private String squareMin;
    private String squareMax;
    private Long usageTypeId;
    private String otherDetail;
    private Long userBookmark;
    private String deptId;
    private String empId;
    private int surveyStatus;
    /**
     * This is a Boolean, so null can be set and is carried through the parcel.
     */
    private Boolean publicAccount = true;//是否公开房源，默认勾选
    //房屋售价，房屋租赁价格
    private String priceType = "sellPrice";
    private String priceTypeTitle = "售价";

    public HouseListSortParams() {

    }


    /**
     * The default*Index values are plain ints without notifications. An index that was never set
     * reads as 0.
     */
    public int getDefaultPriceIndex() {
        return defaultPriceIndex;
    }

    public void setDefaultPriceIndex(int defaultPriceIndex) {
        this.defaultPriceIndex = defaultPriceIndex;
    }

    public int getDefalutOtherThingsIndex() {
        return defalutOtherThingsIndex;
    }

    public void setDefalutOtherThingsIndex(int defalutOtherThingsIndex) {
        this.defalutOtherThingsIndex = defalutOtherThingsIndex;
    }

    public int getDefaultHouseTypeIndex() {
        return defaultHouseTypeIndex;
    }

    public void setDefaultHouseTypeIndex(int defaultHouseTypeIndex) {
        this.defaultHouseTypeIndex = defaultHouseTypeIndex;
    }

    public int getDefaultDepIndex() {
        return defaultDepIndex;
    }

    public void setDefaultDepIndex(int defaultDepIndex) {
        this.defaultDepIndex = defaultDepIndex;
    }

    public int getDefaultEmployIndex() {
        return defaultEmployIndex;
    }

    public void setDefaultEmployIndex(int defaultEmployIndex) {
        this.defaultEmployIndex = defaultEmployIndex;
    }

    public int getDefaultUsageIndex() {
        return defaultUsageIndex;
    }

    public void setDefaultUsageIndex(int defaultUsageIndex) {
        this.defaultUsageIndex = defaultUsageIndex;
    }

    public int getDefaultSurveyIndex() {
        return defaultSurveyIndex;
    }

    public void setDefaultSurveyIndex(int defaultSurveyIndex) {
        this.defaultSurveyIndex = defaultSurveyIndex;
    }

    public int getDefaultCollectIndex() {
        return defaultCollectIndex;
    }

    public void setDefaultCollectIndex(int defaultCollectIndex) {
        this.defaultCollectIndex = defaultCollectIndex;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        // Stored as given, not through sortString, so an empty string or "不限" is kept here.
        this.houseType = houseType;
        notifyPropertyChanged(24);
    }

    public String getPriceTypeTitle() {
        return priceTypeTitle;
    }

    public void setPriceTypeTitle(String priceTypeTitle) {
        this.priceTypeTitle = priceTypeTitle;
        notifyPropertyChanged(41);
    }

    public String getDefaultSquareUnit() {
        return defaultSquareUnit;
    }

    public void setDefaultSquareUnit(String defaultSquareUnit) {
        this.defaultSquareUnit = defaultSquareUnit;

    }

    public int getDefaultSquareMax() {
        return defaultSquareMax;
    }

    public void setDefaultSquareMax(int defaultSquareMax) {
        this.defaultSquareMax = defaultSquareMax;
    }

    public int getDefaultSquareMin() {
        return defaultSquareMin;
    }

    public void setDefaultSquareMin(int defaultSquareMin) {
        this.defaultSquareMin = defaultSquareMin;
    }

    /**
     * The default price range is 0 to 5000 in defaultUnit, which gives 0–5000 万 unless changed.
     */
    private int defaultPriceMax = 5000;
    private int defaultPriceMin = 0;
    private String defaultUnit = "万";

    /**
     * The default area range is 0 to 2000 ㎡. Unlike the price defaults, these setters raise no
     * change notification.
     */
    private String defaultSquareUnit = "㎡";
    private int defaultSquareMax = 2000;
    private int defaultSquareMin = 0;

    public int getDefaultPriceMax() {
        return defaultPriceMax;
    }

    public void setDefaultPriceMax(int defaultPriceMax) {
        this.defaultPriceMax = defaultPriceMax;
        notifyPropertyChanged(9);
    }

    public int getDefaultPriceMin() {
        return defaultPriceMin;
    }

    public void setDefaultPriceMin(int defaultPriceMin) {
        this.defaultPriceMin = defaultPriceMin;
        notifyPropertyChanged(10);
    }

    public String getDefaultUnit() {
        return defaultUnit;
    }

    public void setDefaultUnit(String defaultUnit) {
        this.defaultUnit = defaultUnit;
        notifyPropertyChanged(11);
    }

    //房屋户型索引
    private int defaultHouseTypeIndex;
    //×××部门索引
    private int defaultDepIndex;
    //×××人员索引

    private int defaultEmployIndex;
    //使用年限索引
    private int defaultUsageIndex;
    //房屋勘察状态索引
    private int defaultSurveyIndex;
    //是否收藏索引
    private int defaultCollectIndex;
    //其他：附件
    private int defalutOtherThingsIndex;
    //售价
    private int defaultPriceIndex;

    private String department;

    private String employee;

    private String usage;

    private String albumName;

    private String surveyString;

    private String houseType;

    public int getSurveyStatus() {
        return surveyStatus;
    }

    public void setSurveyStatus(int surveyStatus) {
        this.surveyStatus = surveyStatus;
        notifyPropertyChanged(58);
    }

    public String getSurveyString() {
        return surveyString;
    }

    public void setSurveyString(String surveyString) {
        // surveyStatus and surveyString are independent. Setting one does not update the other.
        this.surveyString = sortString(surveyString);
        notifyPropertyChanged(59);
    }

    public Long getUserBookmark() {
        return userBookmark;
    }

    public void setUserBookmark(Long userBookmark) {
        this.userBookmark = userBookmark;
        notifyPropertyChanged(65);
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = sortString(albumName);

        notifyPropertyChanged(1);
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = sortString(usage);
        notifyPropertyChanged(63);
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = sortString(roomType);
        notifyPropertyChanged(50);
    }

    public String getSellPriceMin() {
        return sellPriceMin;
    }

    public void setSellPriceMin(String sellPriceMin) {
        this.sellPriceMin = sortString(sellPriceMin);
        notifyPropertyChanged(53);
    }

    public String getSellPriceMax() {
        return sellPriceMax;
    }

    public void setSellPriceMax(String sellPriceMax) {
        this.sellPriceMax = sortString(sellPriceMax);
        notifyPropertyChanged(52);
    }

    public String getSquareMin() {
        return squareMin;
    }

    public void setSquareMin(String squareMin) {
        this.squareMin = sortString(squareMin);
        notifyPropertyChanged(56);
    }

    public String getSquareMax() {
        return squareMax;
    }

    public void setSquareMax(String squareMax) {
        this.squareMax = sortString(squareMax);
        notifyPropertyChanged(55);
    }

    public Long getUsageTypeId() {
        return usageTypeId;
    }

    public void setUsageTypeId(Long usageTypeId) {
        this.usageTypeId = usageTypeId;
        notifyPropertyChanged(64);
    }

    public String getOtherDetail() {
        return otherDetail;
    }

    public void setOtherDetail(String otherDetail) {
        this.otherDetail = sortString(otherDetail);
        notifyPropertyChanged(33);
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = sortString(department);
        // Choosing a department clears the chosen employee and empId, each with its own
        // notification, before the department change itself is announced. deptId is left as it is.
        setEmployee(null);
        setEmpId(null);
        notifyPropertyChanged(12);
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        // setDepartment also calls this with null, and sortString keeps null as null.
        this.employee = sortString(employee);
        notifyPropertyChanged(16);
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = sortString(deptId);
        notifyPropertyChanged(13);
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = sortString(empId);
        notifyPropertyChanged(15);
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        // Stored as given, without sortString and without a change notification.
        this.priceType = priceType;
    }

    /**
     * Maps "no limit" choices to null. For example, null or "" gives null, "不限" gives null, and
     * "120" gives "120". Fields stored through this never hold an empty string or "不限".
     */
    public String sortString(String string) {
        if (TextUtils.isEmpty(string) || string.equals("不限")) {
            return null;
        }
        return string;
    }

    public Boolean getPublicAccount() {
        return publicAccount;
    }

    public void setPublicAccount(Boolean publicAccount) {
        this.publicAccount = publicAccount;
        notifyPropertyChanged(42);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchType);
        dest.writeString(this.roomType);
        dest.writeString(this.sellPriceMin);
        dest.writeString(this.sellPriceMax);
        dest.writeString(this.squareMin);
        dest.writeString(this.squareMax);
        // writeValue is used so that a null Long or Boolean survives the round trip, which
        // writeLong or writeInt could not carry. readValue restores the null.
        dest.writeValue(this.usageTypeId);
        dest.writeString(this.otherDetail);
        dest.writeValue(this.userBookmark);
        dest.writeString(this.deptId);
        dest.writeString(this.empId);
        dest.writeInt(this.surveyStatus);
        dest.writeValue(this.publicAccount);
        dest.writeString(this.priceType);
        dest.writeString(this.department);
        dest.writeString(this.employee);
        dest.writeString(this.usage);
        dest.writeString(this.albumName);
        dest.writeString(this.surveyString);
        dest.writeString(this.priceTypeTitle);
        dest.writeString(this.houseType);
        dest.writeInt(this.defaultHouseTypeIndex);
        dest.writeInt(this.defaultDepIndex);
        dest.writeInt(this.defaultEmployIndex);
        dest.writeInt(this.defaultUsageIndex);
        dest.writeInt(this.defaultSurveyIndex);
        dest.writeInt(this.defaultCollectIndex);
        dest.writeInt(this.defalutOtherThingsIndex);
        dest.writeInt(this.defaultPriceIndex);
        dest.writeInt(this.defaultPriceMax);
        dest.writeInt(this.defaultPriceMin);
        dest.writeString(this.defaultUnit);
        dest.writeString(this.defaultSquareUnit);
        dest.writeInt(this.defaultSquareMax);
        dest.writeInt(this.defaultSquareMin);
    }

    /**
     * Values read here replace the field initializers, so priceType or publicAccount come back
     * null if they were written as null.
     */
    protected HouseListSortParams(Parcel in) {
        // searchType has no accessor in this class and is set only from the parcel.
        this.searchType = in.readString();
        this.roomType = in.readString();
        this.sellPriceMin = in.readString();
        this.sellPriceMax = in.readString();
        this.squareMin = in.readString();
        this.squareMax = in.readString();
        this.usageTypeId = (Long) in.readValue(Long.class.getClassLoader());
        this.otherDetail = in.readString();
        this.userBookmark = (Long) in.readValue(Long.class.getClassLoader());
        this.deptId = in.readString();
        this.empId = in.readString();
        this.surveyStatus = in.readInt();
        this.publicAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.priceType = in.readString();
        this.department = in.readString();
        this.employee = in.readString();
        this.usage = in.readString();
        this.albumName = in.readString();
        this.surveyString = in.readString();
        this.priceTypeTitle = in.readString();
        this.houseType = in.readString();
        this.defaultHouseTypeIndex = in.readInt();
        this.defaultDepIndex = in.readInt();
        this.defaultEmployIndex = in.readInt();
        this.defaultUsageIndex = in.readInt();
        this.defaultSurveyIndex = in.readInt();
        this.defaultCollectIndex = in.readInt();
        this.defalutOtherThingsIndex = in.readInt();
        this.defaultPriceIndex = in.readInt();
        this.defaultPriceMax = in.readInt();
        this.defaultPriceMin = in.readInt();
        this.defaultUnit = in.readString();
        this.defaultSquareUnit = in.readString();
        this.defaultSquareMax = in.readInt();
        this.defaultSquareMin = in.readInt();
    }

    public static final Creator<HouseListSortParams> CREATOR = new Creator<HouseListSortParams>() {
        @Override
        public HouseListSortParams createFromParcel(Parcel source) {
            return new HouseListSortParams(source);
        }

        @Override
        public HouseListSortParams[] newArray(int size) {
            return new HouseListSortParams[size];
        }
    };
}
