/*
 * Carries a list of LeaseWay entries alongside the fields BaseNetResponse holds.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.lease.LeaseWay;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

public class NewleaseWayResponse extends BaseNetResponse {
    /**
     * Unlike the fields of its sibling classes, this one starts in lowercase; it is null until
     * setLeaseWays runs.
     */
    private ArrayList<LeaseWay> leaseWays;

    public ArrayList<LeaseWay> getLeaseWays() {
        return leaseWays;
    }

    public void setLeaseWays(ArrayList<LeaseWay> leaseWays) {
        this.leaseWays = leaseWays;
    }
}
