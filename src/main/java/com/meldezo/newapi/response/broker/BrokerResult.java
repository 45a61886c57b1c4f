/*
 * Response wrapper whose only field is a nested BrokerBean profile. BrokerBean in turn holds two
 * nested lists, service boards and service buildings, each made of plain id and name records. Data
 * is read from the outside in: call getBroker, then the bean's scalar getters or its two list
 * getters. Nothing is computed here; every accessor just reads or writes its field, so values come
 * back exactly as they were set.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseNetResponse;

import java.util.Date;
import java.util.List;

public class BrokerResult extends BaseNetResponse {

    /**
     * Null until setBroker runs; callers reach every profile value through this one reference.
     */
    private BrokerBean broker;

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    /**
     * Flat profile record: counts and ratings as primitives, names and text as Strings,
     * verification flags as booleans, plus two lists of served areas.
     */
    public static class BrokerBean {

        private int Id;
        private String Name;
        private String Photo;
        /**
         * Kept as a double, so the value keeps whatever scale was supplied; nothing here rounds it
         * or bounds it.
         */
        private double ReplyRate;
        private int Level;
        /**
         * Primitive counters default to 0, so an unset count can't be told apart from a real zero.
         */
        private int TradeCount;
        private int LeaseCount;
        private int SeeCount;
        private String CompanyName;
        private String StoreName;
        /**
         * Store region and board names are plain Strings, separate from the ServiceBoards list,
         * which can hold several boards.
         */
        private String StoreRegionName;
        private String StoreBoardName;
        /**
         * Broker type is a raw int; nothing in this class maps it to named kinds.
         */
        private int BrokerType;
        /**
         * Four verification flags, each false when never set.
         */
        private boolean IsBusiCard;
        private boolean IsCardCert;
        private boolean IsPhotoCert;
        private boolean IsWorkCert;
        private String Bulletin;//公告
        private String Intr;//公告内容
        /**
         * WorkTime keeps the raw Date while WorkTimeConvert holds a separate String; neither is
         * derived from the other here, so set both if both are read.
         */
        private Date WorkTime;
        private String WorkTimeConvert;
        private String BrokerTitle;
        /**
         * The boolean getters below put is in front of the full field name, giving names such as
         * isIsOnline; keep that pattern when adding flags so the accessors stay consistent.
         */
        private boolean IsOnline;
        private String Tel;
        private boolean IsExpert;//是否专家
        /**
         * Unlike the fields around it, this one starts with a lowercase letter; its accessors are
         * getExCount and setExCount.
         */
        private int exCount;//交易经验
        /**
         * Both lists are null until set, so check before iterating.
         */
        private List<ServiceBoardsBean> ServiceBoards;
        private List<ServiceBuildingsBean> ServiceBuildings;

        /**
         * Getters and setters store and return references as given, with no copying, defaults or
         * null handling.
         */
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

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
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

        /**
         * Returns the mutable Date instance itself, so changing it alters this bean.
         */
        public Date getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(Date workTime) {
            WorkTime = workTime;
        }

        public String getWorkTimeConvert() {
            return WorkTimeConvert;
        }

        public void setWorkTimeConvert(String workTimeConvert) {
            WorkTimeConvert = workTimeConvert;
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

        public int getLeaseCount() {
            return LeaseCount;
        }

        public void setLeaseCount(int leaseCount) {
            LeaseCount = leaseCount;
        }

        public int getTradeCount() {
            return TradeCount;
        }

        public void setTradeCount(int tradeCount) {
            TradeCount = tradeCount;
        }

        public String getBrokerTitle() {
            return BrokerTitle;
        }

        public void setBrokerTitle(String brokerTitle) {
            BrokerTitle = brokerTitle;
        }

        public int getSeeCount() {
            return SeeCount;
        }

        public void setSeeCount(int seeCount) {
            SeeCount = seeCount;
        }

        public int getExCount() {
            return exCount;
        }

        public void setExCount(int exCount) {
            this.exCount = exCount;
        }

        public String getStoreRegionName() {
            return StoreRegionName;
        }

        public void setStoreRegionName(String storeRegionName) {
            StoreRegionName = storeRegionName;
        }

        public String getStoreBoardName() {
            return StoreBoardName;
        }

        public void setStoreBoardName(String storeBoardName) {
            StoreBoardName = storeBoardName;
        }

        public int getId() {
            return Id;
        }

        /**
         * Id is a primitive int, so an id that was never set reads as 0.
         */
        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        /**
         * Returns the stored list itself; adding or removing elements changes this bean's data.
         */
        public List<ServiceBoardsBean> getServiceBoards() {
            return ServiceBoards;
        }

        public void setServiceBoards(List<ServiceBoardsBean> serviceBoards) {
            ServiceBoards = serviceBoards;
        }

        public List<ServiceBuildingsBean> getServiceBuildings() {
            return ServiceBuildings;
        }

        public void setServiceBuildings(List<ServiceBuildingsBean> serviceBuildings) {
            ServiceBuildings = serviceBuildings;
        }

        /**
         * One served board: an int id, a region code kept as a String, and a display name.
         */
        public static class ServiceBoardsBean {

            private int BoardId;
            private String RegionCode;
            private String Name;

            public int getBoardId() {
                return BoardId;
            }

            public void setBoardId(int boardId) {
                BoardId = boardId;
            }

            public String getRegionCode() {
                return RegionCode;
            }

            public void setRegionCode(String regionCode) {
                RegionCode = regionCode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        /**
         * One served building, identified by an int Id and a Name; no region link is stored here.
         */
        public static class ServiceBuildingsBean {
            private int Id;
            private String Name;

            /**
             * Same as the broker Id: reads 0 when the field was never set.
             */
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
        }
    }
}
