/*
 * Holds a list of FollowType entries so that subclasses such as HouseOwnerList inherit it along
 * with its plain accessors.
 */
package com.welvilia.data.bean;

import java.util.List;

public class BaseFollowType {

    private List<FollowType> followTypeList;

    public List<FollowType> getFollowTypeList() {
        return followTypeList;
    }

    public void setFollowTypeList(List<FollowType> followTypeList) {
        this.followTypeList = followTypeList;
    }
}
