/*
 * Holds a contact together with a must-follow flag and a follow id, on top of whatever
 * BaseFollowType provides; it adds nothing beyond getters and setters.
 */
package com.welvilia.data.bean;

/**
 * 单盘主卖房东，关联联系人
 */

public class SingleHouseOwner extends BaseFollowType {

    private boolean mustWriteFollow;    //是否必须跟进
    private ContactBean contact;   // 客户联系人信息
    private long followId;  // 跟进记录id


    public boolean isMustWriteFollow() {
        return mustWriteFollow;
    }

    public void setMustWriteFollow(boolean mustWriteFollow) {
        this.mustWriteFollow = mustWriteFollow;
    }

    public long getFollowId() {
        return followId;
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }

    /**
     * Null until setContact is called.
     */
    public ContactBean getContact() {
        return contact;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }
}
