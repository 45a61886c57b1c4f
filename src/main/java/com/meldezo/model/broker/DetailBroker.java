/*
 * Carries the full profile of one broker as a plain bean: contact and company details, counts,
 * certification flags, online state and reply rate, plus two lists of nested beans for the boards
 * and buildings the broker serves. The fields are private, so state is filled and read through the
 * paired getters and setters. No method checks or derives any value, so every field holds what was
 * last set.
 */
package com.meldezo.model.broker;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   :经纪人信息
 * </pre>
 */

public class DetailBroker {

    /**
     * Id, Level and the counts below are boxed Integers, so they stay null until set, and a caller
     * unboxing them to int would then throw NullPointerException.
     */
    private Integer Id;
    private String Name;
    private String Photo;
    private String Tel;
    /**
     * BrokerType is a primitive int and reads 0 when never set, so an unset value cannot be told
     * apart from a real 0.
     */
    private int BrokerType;
    private String CompanyName;
    private String StoreName;
    private String WorkTime;
    private Integer Level;
    private String Intr;
    private Integer LeaseCount;
    private Integer TradeCount;
    private String BrokerTitle;
    private String Bulletin;
    private Integer SeeCount;
    private Integer exCount;
    /**
     * The certification and expert flags are primitives that read false until set; their getters
     * carry an isIs prefix, such as isIsCardCert.
     */
    private boolean IsCardCert;
    private boolean IsPhotoCert;
    private boolean IsWorkCert;
    private boolean IsExpert;
    private boolean IsBusiCard;


    /**
     * IsOnline defaults to false and ReplyRate to 0.0, so a bean never filled looks the same as
     * one set offline with a zero rate.
     */
    private boolean IsOnline;
    private double ReplyRate;

    /**
     * Both lists stay null until set; no getter here substitutes an empty list, so callers must
     * check for null before iterating.
     */
    private ArrayList<ServiceBoardsBean> ServiceBoards;
    private ArrayList<ServiceBuildingsBean> ServiceBuildings;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }


    public boolean isIsOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }

    public double getReplyRate() {
        return ReplyRate;
    }

    public void setReplyRate(double replyRate) {
        ReplyRate = replyRate;
    }

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public String getBulletin() {
        return Bulletin;
    }

    public void setBulletin(String bulletin) {
        Bulletin = bulletin;
    }

    public String getIntr() {
        return Intr;
    }

    public void setIntr(String intr) {
        Intr = intr;
    }

    public int getBrokerType() {
        return BrokerType;
    }

    public void setBrokerType(int brokerType) {
        BrokerType = brokerType;
    }

    public boolean isIsBusiCard() {
        return IsBusiCard;
    }

    public void setIsBusiCard(boolean isBusiCard) {
        IsBusiCard = isBusiCard;
    }

    public boolean isIsCardCert() {
        return IsCardCert;
    }

    public void setIsCardCert(boolean isCardCert) {
        IsCardCert = isCardCert;
    }


    public boolean isIsPhotoCert() {
        return IsPhotoCert;
    }

    public void setIsPhotoCert(boolean isPhotoCert) {
        IsPhotoCert = isPhotoCert;
    }

    public boolean isIsWorkCert() {
        return IsWorkCert;
    }

    public void setIsWorkCert(boolean isWorkCert) {
        IsWorkCert = isWorkCert;
    }

    public boolean isIsExpert() {
        return IsExpert;
    }

    public void setIsExpert(boolean isExpert) {
        IsExpert = isExpert;
    }

    public Integer getLeaseCount() {
        return LeaseCount;
    }

    public void setLeaseCount(Integer leaseCount) {
        LeaseCount = leaseCount;
    }

    public Integer getTradeCount() {
        return TradeCount;
    }

    public void setTradeCount(Integer tradeCount) {
        TradeCount = tradeCount;
    }

    public String getBrokerTitle() {
        return BrokerTitle;
    }

    public void setBrokerTitle(String brokerTitle) {
        BrokerTitle = brokerTitle;
    }

    public Integer getSeeCount() {
        return SeeCount;
    }

    public void setSeeCount(Integer seeCount) {
        SeeCount = seeCount;
    }

    public Integer getExCount() {
        return exCount;
    }

    /**
     * The parameter shares the field's name exCount, so the assignment must go through this; a
     * bare exCount = exCount would leave the field unchanged.
     */
    public void setExCount(Integer exCount) {
        this.exCount = exCount;
    }


    public Integer getId() {
        return Id;
    }

    /**
     * The parameter is named Id like the field, so this.Id is needed to reach the field rather
     * than the parameter.
     */
    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this broker's list.
     */
    public ArrayList<ServiceBoardsBean> getServiceBoards() {
        return ServiceBoards;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setServiceBoards(ArrayList<ServiceBoardsBean> ServiceBoards) {
        this.ServiceBoards = ServiceBoards;
    }

    public ArrayList<ServiceBuildingsBean> getServiceBuildings() {
        return ServiceBuildings;
    }

    public void setServiceBuildings(ArrayList<ServiceBuildingsBean> ServiceBuildings) {
        this.ServiceBuildings = ServiceBuildings;
    }

    /**
     * One served board: an int BoardId that reads 0 until set, plus a Name and a RegionCode that
     * stay null until set.
     */
    public static class ServiceBoardsBean {

        private int BoardId;
        private String Name;
        private String RegionCode;

        public int getBoardId() {
            return BoardId;
        }

        public void setBoardId(int BoardId) {
            this.BoardId = BoardId;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(String RegionCode) {
            this.RegionCode = RegionCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }


    /**
     * One served building with an int Id that reads 0 until set and a Name; its fields sit after
     * the accessors, which Java allows.
     */
    public static class ServiceBuildingsBean {
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        private int Id;
        private String Name;

    }
}
