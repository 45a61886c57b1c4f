/*
 * Carries one page of LeaseHouseInfo entries, with paging data inherited from BaseNetPageResponse.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.lease.LeaseHouseInfo;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;

public class NewLeaseHouseListResponse extends BaseNetPageResponse {

    /**
     * List  房源列表
     */
    private ArrayList<LeaseHouseInfo> List;

    /**
     * Returns the stored list itself, or null before setList runs.
     */
    public ArrayList<LeaseHouseInfo> getList() {
        return List;
    }

    public void setList(ArrayList<LeaseHouseInfo> list) {
        List = list;
    }
}
