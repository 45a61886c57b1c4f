/*
 * Response carrying three int totals, for houses, customers and house follow-ups, on top of
 * BaseNetResponse.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseNetResponse;

public class BrokerSummaryResponse extends BaseNetResponse{

    /**
     * TotalCustomerCount : 客源总数
     * TotalHouseCount : 房源总数
     * HouseFollowCount : 房源跟进总数
     */

    private int TotalHouseCount;
    private int TotalCustomerCount;
    private int HouseFollowCount;

    /**
     * All three counts are primitive ints, so a missing value reads as 0, the same as a real zero;
     * the getters return the fields unchanged.
     */
    public int getTotalHouseCount() {
        return TotalHouseCount;
    }

    public void setTotalHouseCount(int totalHouseCount) {
        TotalHouseCount = totalHouseCount;
    }

    public int getTotalCustomerCount() {
        return TotalCustomerCount;
    }

    public void setTotalCustomerCount(int totalCustomerCount) {
        TotalCustomerCount = totalCustomerCount;
    }

    public int getHouseFollowCount() {
        return HouseFollowCount;
    }

    public void setHouseFollowCount(int houseFollowCount) {
        HouseFollowCount = houseFollowCount;
    }
}
