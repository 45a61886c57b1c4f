/*
 * Models one page of a broker listing: the paged base response gains a Brokers list, and each
 * BrokersBean entry carries store, rating and activity figures plus three nested lists for service
 * buildings, expert buildings and service boards. Every type is a plain holder with getters and
 * setters and no shared state. The only logic is in getBrokerTitle, which turns a null title into
 * an empty string when it is read.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.List;

/**
 * 经纪人列表
 */

public class SimpleBrokerListResponse extends BaseNetPageResponse {

    /**
     * Total : 9
     * PageNum : 1
     * PageSize : 20
     * Brokers : []
     */

    private List<BrokersBean> Brokers;

    /**
     * Returns the stored list reference rather than a copy, so a caller's edits change this
     * response. It is null until setBrokers is called, so check it before iterating.
     */
    public List<BrokersBean> getBrokers() {
        return Brokers;
    }

    /**
     * Keeps the given reference as it is, including null, and makes no copy.
     */
    public void setBrokers(List<BrokersBean> Brokers) {
        this.Brokers = Brokers;
    }



    /**
     * One broker entry whose fields mirror the sample keys above, plus Photo, which the sample
     * lacks. Until they are set, the numeric fields read 0 or 0.0 and IsOnline reads false.
     */
    public static class BrokersBean {
        /**
         * Id : 267
         * Name :
         * StoreName :
         * CompanyName :
         * Tel :
         * StoreRegionName : 中山市
         * StoreBoardName : 人民广场
         * BrokerTitle : 房屋顾问二级
         * Level : 2
         * ReplyRate : 0
         * IsOnline : false
         * HouseCount : 0
         * HouseFollowCount : 0
         * ServiceBuildings : []
         * ExpertBuildings : []
         * ServiceBoards : []
         */

        private int Id;
        /**
         * Text fields start as empty strings, so a fresh instance never reads null here. The plain
         * setters still store whatever they are given, null included, and only getBrokerTitle
         * restores the empty value.
         */
        private String Name="";
        private String StoreName="";
        private String CompanyName="";
        private String Tel="";
        private String StoreRegionName="";
        private String StoreBoardName="";
        private String BrokerTitle="";
        private int Level;
        /**
         * Kept as a double (the sample shows 0); nothing here scales or rounds it.
         */
        private double ReplyRate;
        private boolean IsOnline;
        private int HouseCount;
        private int HouseFollowCount;
        /**
         * Not among the sample keys; an instance never given a photo keeps the empty default.
         */
        private String Photo="";
        /**
         * These three lists have no initializer, so unlike the text fields they stay null until
         * their setters run.
         */
        private List<ServiceBuildingsBean> ServiceBuildings;
        private List<ExpertBuildingsBean> ExpertBuildings;
        private List<ServiceBoardsBean> ServiceBoards;

        public int getHouseCount() {
            return HouseCount;
        }

        public void setHouseCount(int HouseCount) {
            this.HouseCount = HouseCount;
        }

        public int getHouseFollowCount() {
            return HouseFollowCount;
        }

        public void setHouseFollowCount(int HouseFollowCount) {
            this.HouseFollowCount = HouseFollowCount;
        }

        public boolean isIsOnline() {
            return IsOnline;
        }

        public void setIsOnline(boolean IsOnline) {
            this.IsOnline = IsOnline;
        }

        public double getReplyRate() {
            return ReplyRate;
        }

        public void setReplyRate(double ReplyRate) {
            this.ReplyRate = ReplyRate;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getStoreRegionName() {
            return StoreRegionName;
        }

        public void setStoreRegionName(String StoreRegionName) {
            this.StoreRegionName = StoreRegionName;
        }

        public String getStoreBoardName() {
            return StoreBoardName;
        }

        public void setStoreBoardName(String StoreBoardName) {
            this.StoreBoardName = StoreBoardName;
        }

        /**
         * Repairs a null title on read by overwriting the field itself with "" before returning.
         * Later reads then see "" too, and this getter never returns null.
         */
        public String getBrokerTitle() {
            if(BrokerTitle==null)
                BrokerTitle="";
            return BrokerTitle;
        }

        /**
         * Stores null unchanged; the next getBrokerTitle call replaces it.
         */
        public void setBrokerTitle(String BrokerTitle) {
            this.BrokerTitle = BrokerTitle;
        }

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

        public String getPhoto() {
            return Photo;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field without needing
         * this.
         */
        public void setPhoto(String photo) {
            Photo = photo;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public List<ServiceBoardsBean> getServiceBoards() {
            return ServiceBoards;
        }

        public void setServiceBoards(List<ServiceBoardsBean> ServiceBoards) {
            this.ServiceBoards = ServiceBoards;
        }

        public List<ServiceBuildingsBean> getServiceBuildings() {
            return ServiceBuildings;
        }

        public void setServiceBuildings(List<ServiceBuildingsBean> ServiceBuildings) {
            this.ServiceBuildings = ServiceBuildings;
        }

        public List<ExpertBuildingsBean> getExpertBuildings() {
            return ExpertBuildings;
        }

        public void setExpertBuildings(List<ExpertBuildingsBean> ExpertBuildings) {
            this.ExpertBuildings = ExpertBuildings;
        }

        /**
         * Holds only an id and a name. ServiceBuildingsBean has the same two fields but is a
         * distinct type, so a list of one cannot be assigned to the other without copying.
         */
        public static class ExpertBuildingsBean {
            /**
             * Id : 138
             * Name :
             */

            private int Id;
            private String Name="";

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
        }

        /**
         * Same shape as ExpertBuildingsBean, kept separate so the two building lists stay typed
         * apart.
         */
        public static class ServiceBuildingsBean {
            /**
             * Id : 138
             * Name :
             */

            private int Id;
            private String Name="";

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
        }

        /**
         * Board entry keyed by BoardId, with a region code and a name that both default to empty
         * text.
         */
        public static class ServiceBoardsBean {
            /**
             * BoardId : 7
             * RegionCode : 440300
             * Name : 福田
             */

            private int BoardId;
            /**
             * Held as text even though the sample shows 440300 as a number, so compare it with
             * equals, not numerically.
             */
            private String RegionCode="";
            private String Name="";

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
    }
}
