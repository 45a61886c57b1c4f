/*
 * Groups a response into seven nested sections, each held in its own static bean.
 * MarketCountMapBean has an Object count, UnReadMapBean has two int counters, and the Oa,
 * Business, WelviliaBao, Market and Analysis sections hold String entries. The outer getters
 * return the section objects themselves, which stay null until set, so callers must null-check a
 * section before reading its entries.
 */
package com.welvilia.data.bean;

public class FunctionBean {

    /**
     * Each section field is null until its setter runs; for example, getOaMap().getLegwork()
     * throws a NullPointerException when setOaMap was never called.
     */
    private MarketCountMapBean marketCountMap;
    private OaMapBean oaMap;
    private BusinessMapBean businessMap;
    private WelviliaBaoMapBean welviliaBaoMap;
    /**
     * marketMap and marketCountMap are separate sections; setting one leaves the other null.
     */
    private MarketMapBean marketMap;
    /**
     * Of all the sections, only this one holds int entries, so its counters read as 0 rather than
     * null when unset.
     */
    private UnReadMapBean unReadMap;
    private AnalysisMapBean analysisMap;

    public MarketCountMapBean getMarketCountMap() {
        return marketCountMap;
    }

    /**
     * Replaces the whole section object; the previous one is not merged into the new one.
     */
    public void setMarketCountMap(MarketCountMapBean marketCountMap) {
        this.marketCountMap = marketCountMap;
    }

    public OaMapBean getOaMap() {
        return oaMap;
    }

    public void setOaMap(OaMapBean oaMap) {
        this.oaMap = oaMap;
    }

    public BusinessMapBean getBusinessMap() {
        return businessMap;
    }

    public void setBusinessMap(BusinessMapBean businessMap) {
        this.businessMap = businessMap;
    }

    public WelviliaBaoMapBean getWelviliaBaoMap() {
        return welviliaBaoMap;
    }

    public void setWelviliaBaoMap(WelviliaBaoMapBean welviliaBaoMap) {
        this.welviliaBaoMap = welviliaBaoMap;
    }

    /**
     * Like the other section getters, it returns the stored MarketMapBean reference, so the caller
     * and this bean share one object.
     */
    public MarketMapBean getMarketMap() {
        return marketMap;
    }

    public void setMarketMap(MarketMapBean marketMap) {
        this.marketMap = marketMap;
    }

    /**
     * Returns the section itself, so setting a counter on it also changes this bean's state.
     */
    public UnReadMapBean getUnReadMap() {
        return unReadMap;
    }

    public void setUnReadMap(UnReadMapBean unReadMap) {
        this.unReadMap = unReadMap;
    }

    public AnalysisMapBean getAnalysisMap() {
        return analysisMap;
    }

    public void setAnalysisMap(AnalysisMapBean analysisMap) {
        this.analysisMap = analysisMap;
    }

    /**
     * Its single entry is typed Object, so the count may arrive as any value, and callers must
     * check its type before using it as a number.
     */
    public static class MarketCountMapBean {

        /**
         * Defaults to null; no conversion to a number happens in this class.
         */
        private Object msgCount;

        public Object getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(Object msgCount) {
            this.msgCount = msgCount;
        }
    }

    /**
     * The entries in OaMapBean, BusinessMapBean, WelviliaBaoMapBean, MarketMapBean and
     * AnalysisMapBean are all plain Strings with no parsing or checks. Each one is null until set.
     */
    public static class OaMapBean {

        private String attendance;
        private String legwork;
        private String messageList;
        private String newList;

        public String getLegwork() {
            return legwork;
        }

        public void setLegwork(String legwork) {
            this.legwork = legwork;
        }

        public String getAttendance() {
            return attendance;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public String getMessageList() {
            return messageList;
        }

        public void setMessageList(String messageList) {
            this.messageList = messageList;
        }

        public String getNewList() {
            return newList;
        }

        public void setNewList(String newList) {
            this.newList = newList;
        }
    }

    public static class BusinessMapBean {

        private String houseList;
        private String transactionList;
        private String customerList;
        private String inspectionList;

        /**
         * getHouseList and the three getters after it return their field unchanged; the bean does
         * no lookup across entries.
         */
        public String getHouseList() {
            return houseList;
        }

        public void setHouseList(String houseList) {
            this.houseList = houseList;
        }

        public String getTransactionList() {
            return transactionList;
        }

        public void setTransactionList(String transactionList) {
            this.transactionList = transactionList;
        }

        public String getCustomerList() {
            return customerList;
        }

        public void setCustomerList(String customerList) {
            this.customerList = customerList;
        }

        public String getInspectionList() {
            return inspectionList;
        }

        public void setInspectionList(String inspectionList) {
            this.inspectionList = inspectionList;
        }
    }

    public static class WelviliaBaoMapBean {

        private String overseasHouse;
        private String newHouse;
        private String finance;

        public String getOverseasHouse() {
            return overseasHouse;
        }

        public void setOverseasHouse(String overseasHouse) {
            this.overseasHouse = overseasHouse;
        }

        public String getNewHouse() {
            return newHouse;
        }

        public void setNewHouse(String newHouse) {
            this.newHouse = newHouse;
        }

        public String getFinance() {
            return finance;
        }

        public void setFinance(String finance) {
            this.finance = finance;
        }
    }

    public static class MarketMapBean {

        private String microShop;
        private String msCustomList;
        private String marketCall;
        private String msMyQrCode;

        public String getMicroShop() {
            return microShop;
        }

        public void setMicroShop(String microShop) {
            this.microShop = microShop;
        }

        public String getMsCustomList() {
            return msCustomList;
        }

        public void setMsCustomList(String msCustomList) {
            this.msCustomList = msCustomList;
        }

        public String getMarketCall() {
            return marketCall;
        }

        public void setMarketCall(String marketCall) {
            this.marketCall = marketCall;
        }

        public String getMsMyQrCode() {
            return msMyQrCode;
        }

        public void setMsMyQrCode(String msMyQrCode) {
            this.msMyQrCode = msMyQrCode;
        }
    }

    /**
     * Holds the two unread counters as ints; nothing here prevents negative values or changes them
     * on read.
     */
    public static class UnReadMapBean {

        /**
         * message and news are independent counters; no total across them is kept, so a caller
         * wanting one must add them.
         */
        private int message;
        private int news;

        public int getMessage() {
            return message;
        }

        public void setMessage(int message) {
            // Stores the value as given, including zero or a negative number.
            this.message = message;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            // Like setMessage, it overwrites the value without accumulating.
            this.news = news;
        }
    }

    public static class AnalysisMapBean {

        private String myBusiness;
        private String performance;

        public String getMyBusiness() {
            return myBusiness;
        }

        public void setMyBusiness(String myBusiness) {
            this.myBusiness = myBusiness;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }
    }
}
