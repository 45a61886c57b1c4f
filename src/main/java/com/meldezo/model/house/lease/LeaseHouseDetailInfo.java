/*
 * Extends the shared detail-record base with rental-only facts: payment terms, deposit, decoration
 * text, status, viewer count, school ids and amenity flags. Each field is only stored and
 * returned, and no method here derives one value from another.
 */
package com.meldezo.model.house.lease;

import com.meldezo.model.house.BaseDetailHouseInfo;

public class LeaseHouseDetailInfo extends BaseDetailHouseInfo {
    private String PayWay; //付款方式	租房,显示
    private String Bail;  //押金	租房,显示
    private String HouseFixing; //装修情况	租房,显示
    /**
     * Primitive booleans, so every flag reads false until set and cannot hold null.
     */
    private boolean IsHot;  //热门租房	租房,显示
    private boolean IsUrgentRent; //急租	租房,显示
    /**
     * The status code and its display name are set separately, and nothing here keeps the two in
     * agreement.
     */
    private int LeaseWay;//出租状态,租房出租中。出租状态不为出租中不显示
    private String LeaseWayName;//出租状态,租房出租中。出租状态不为出租中不显示
    /**
     * Primitive int, so an unset count reads 0 rather than null.
     */
    private int LeaseAcount; //多少人看房
    /**
     * The ids are kept as one string and are not parsed or split in this class.
     */
    private String SchoolIds; //学区房学校Id	租房,-1为旧数据默认已升入
    private boolean IsBagCheck;//是否拎包入住
    private boolean IsAppliancesComplete;//是否家电齐全
    private boolean IsSeeAnytime;//是否随时看房


    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public String getBail() {
        return Bail;
    }

    public void setBail(String bail) {
        Bail = bail;
    }

    public String getHouseFixing() {
        return HouseFixing;
    }

    public void setHouseFixing(String houseFixing) {
        HouseFixing = houseFixing;
    }

    /**
     * Boolean accessors use an isIs prefix paired with a setIs setter, so under JavaBeans naming
     * the property is isUrgentRent. Renaming either side changes the property name a bean-based
     * serializer sees.
     */
    public boolean isIsUrgentRent() {
        return IsUrgentRent;
    }

    public void setIsUrgentRent(boolean urgentRent) {
        IsUrgentRent = urgentRent;
    }

    public boolean isIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean hot) {
        IsHot = hot;
    }

    public int getLeaseAcount() {
        return LeaseAcount;
    }

    public void setLeaseAcount(int leaseAcount) {
        LeaseAcount = leaseAcount;
    }

    public int getLeaseWay() {
        return LeaseWay;
    }

    public void setLeaseWay(int leaseWay) {
        LeaseWay = leaseWay;
    }

    public String getLeaseWayName() {
        return LeaseWayName;
    }

    public void setLeaseWayName(String leaseWayName) {
        LeaseWayName = leaseWayName;
    }

    public String getSchoolIds() {
        return SchoolIds;
    }

    public void setSchoolIds(String schoolIds) {
        SchoolIds = schoolIds;
    }

    public boolean isIsBagCheck() {
        return IsBagCheck;
    }

    public void setIsBagCheck(boolean bagCheck) {
        IsBagCheck = bagCheck;
    }

    public boolean isIsAppliancesComplete() {
        return IsAppliancesComplete;
    }

    public void setIsAppliancesComplete(boolean appliancesComplete) {
        IsAppliancesComplete = appliancesComplete;
    }

    public boolean isIsSeeAnytime() {
        return IsSeeAnytime;
    }

    public void setIsSeeAnytime(boolean seeAnytime) {
        IsSeeAnytime = seeAnytime;
    }
}
