/*
 * Extends the house list query with two Integer lease filters stored as given, while inheriting
 * the null handling for region, board and coordinates.
 */
package com.meldezo.newapi.request.houseinfo;

public class NewLeaseHouseListRequest extends NewGetHouseListRequest {

    /**
     * 租期
     */
    private Integer RentWay;


    /**
     * 租赁标签
     */
    private Integer LeaseTag;

    public Integer getRentWay() {
        return RentWay;
    }

    public void setRentWay(Integer rentWay) {
        RentWay = rentWay;
    }

    public Integer getLeaseTag() {
        return LeaseTag;
    }

    public void setLeaseTag(Integer leaseTag) {
        LeaseTag = leaseTag;
    }
}
