/*
 * Wraps an ArrayList of LeaseWay options in a BaseResponse; the list is held by reference, so
 * later changes to it show through getLeaseWays.
 */
package com.meldezo.api.response.house.lease;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.lease.LeaseWay;

import java.util.ArrayList;

public class LeaseWayResponse extends BaseResponse {
	
	private static final long serialVersionUID = 3906302363449155004L;
	
	private ArrayList<LeaseWay> leaseWays;

	public ArrayList<LeaseWay> getLeaseWays() {
		return leaseWays;
	}

	public void setLeaseWays(ArrayList<LeaseWay> leaseWays) {
		this.leaseWays = leaseWays;
	}
}
