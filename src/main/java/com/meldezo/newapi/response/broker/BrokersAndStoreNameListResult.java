/*
 * Paged response listing brokers with their store names; each entry is a small bean holding a
 * broker name, a store name and an int broker id.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.List;

public class BrokersAndStoreNameListResult extends BaseNetPageResponse {


    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<BrokersAndStoreNameListBean> BrokersAndStoreNameList;

    public List<BrokersAndStoreNameListBean> getBrokersAndStoreNameList() {
        return BrokersAndStoreNameList;
    }

    public void setBrokersAndStoreNameList(List<BrokersAndStoreNameListBean> brokersAndStoreNameList) {
        BrokersAndStoreNameList = brokersAndStoreNameList;
    }

    /**
     * One row of the list; BrokerId defaults to 0 and both names to null when not set.
     */
    public static class BrokersAndStoreNameListBean {

        private String BrokerName;
        private String StoreName;
        private int BrokerId;

        public String getBrokerName() {
            return BrokerName;
        }

        public void setBrokerName(String brokerName) {
            BrokerName = brokerName;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(int brokerId) {
            BrokerId = brokerId;
        }
    }
}
