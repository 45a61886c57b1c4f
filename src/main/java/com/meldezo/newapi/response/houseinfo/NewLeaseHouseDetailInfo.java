/*
 * Holds the lease-specific part of a rental house's detail view, on top of the fields inherited
 * from NewBaseDetailHouseInfo. Payment, deposit and decoration are kept as display strings, the
 * lease period as both a code and its name, and the nearby school IDs as one string. Its flags and
 * counters are primitives, so an unset value reads as false or 0 and cannot be told apart from a
 * real false or zero.
 */
package com.meldezo.newapi.response.houseinfo;

/**
 * 获取出租房源
 */
public class NewLeaseHouseDetailInfo extends NewBaseDetailHouseInfo {

    /**
     * 付款方式
     */
    private String PayWay;

    /**
     * 押金
     */
    private String  Bail;

    /**
     * 装修情况
     */
    private String  HouseFixing;


    /**
     * 是否可随时看房
     */
    private boolean IsSeeAnytime;

    /**
     * 是否紧急出租
     */
    private boolean IsUrgentRent;

    /**
     * 是否配置齐全
     */
    private boolean IsAppliancesComplete;

    /**
     * 是否包包验收
     */
    private boolean IsBagCheck;


    /**
     * 是否热销房源
     */
    private boolean IsHot;

    /**
     * 带看次数
     */
    private int LeaseAcount;

    /**
     * 出租周期
     */
    private int LeaseWay;

    /**
     * 出租周期名称
     */
    private String LeaseWayName;


    /**
     * 周边学区 字符形式学区ID
     */
    private String SchoolIds;






    /**
     * PayWay and Bail are Strings here, so they come back as text with no parsing.
     */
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
     * Primitive boolean, so this returns false when the flag was never set.
     */
    public boolean getIsUrgentRent() {
        return IsUrgentRent;
    }

    public void setIsUrgentRent(boolean isUrgentRent) {
        IsUrgentRent = isUrgentRent;
    }

    public boolean getIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean hot) {
        IsHot = hot;
    }

    /**
     * LeaseAcount is an int and reads 0 both when no viewings were recorded and when it was never
     * set.
     */
    public int getLeaseAcount() {
        return LeaseAcount;
    }

    public void setLeaseAcount(int leaseAcount) {
        LeaseAcount = leaseAcount;
    }

    /**
     * LeaseWay and LeaseWayName are set separately; nothing here keeps the code and the name in
     * agreement.
     */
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

    /**
     * SchoolIds holds all the IDs in one string; nothing here splits it into separate IDs.
     */
    public String getSchoolIds() {
        return SchoolIds;
    }

    public void setSchoolIds(String schoolIds) {
        SchoolIds = schoolIds;
    }

    public boolean getIsBagCheck() {
        return IsBagCheck;
    }

    public void setIsBagCheck(boolean bagCheck) {
        IsBagCheck = bagCheck;
    }

    public boolean getIsAppliancesComplete() {
        return IsAppliancesComplete;
    }

    public void setIsAppliancesComplete(boolean appliancesComplete) {
        IsAppliancesComplete = appliancesComplete;
    }

    /**
     * Like the other flags here, reads false unless setIsSeeAnytime(true) was called.
     */
    public boolean getIsSeeAnytime() {
        return IsSeeAnytime;
    }

    public void setIsSeeAnytime(boolean seeAnytime) {
        IsSeeAnytime = seeAnytime;
    }
}
