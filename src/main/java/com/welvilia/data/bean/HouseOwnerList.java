/*
 * Extends BaseFollowType, so besides the inherited follow-type list it carries a follow id, flags
 * for hiding phones, phone permission and a required follow record, and a list of ContactBean
 * entries.
 */
package com.welvilia.data.bean;

import java.util.List;

public class HouseOwnerList extends BaseFollowType{

    private boolean hidePhone;
    private boolean phonePermission;
    private long followId;
    private boolean mustWriteFollow;
    /**
     * Null until set; each ContactBean carries its own phonePermission flag, which this class does
     * not sync with its own.
     */
    private List<ContactBean> contactList;

    public boolean isHidePhone() {
        return hidePhone;
    }

    public void setHidePhone(boolean hidePhone) {
        this.hidePhone = hidePhone;
    }

    public boolean isPhonePermission() {
        return phonePermission;
    }

    public void setPhonePermission(boolean phonePermission) {
        this.phonePermission = phonePermission;
    }

    public long getFollowId() {
        return followId;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public boolean isMustWriteFollow() {
        return mustWriteFollow;
    }

    public void setMustWriteFollow(boolean mustWriteFollow) {
        this.mustWriteFollow = mustWriteFollow;
    }

    public List<ContactBean> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactBean> contactList) {
        this.contactList = contactList;
    }


}
