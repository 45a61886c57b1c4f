/*
 * Plain holder for a follow uuid, a unique id, a follow type and the mustWritefollow flag, which
 * reads false until set; there is no logic beyond getters and setters.
 */
package com.welvilia.data.bean;

public class ReturnCallBean {

    private String followUuid;
    private String uniqueId;
    private String followType;
    // 是否必须写跟进记录
    private boolean mustWritefollow;

    /**
     * The accessor names keep the field's lowercase f, so the property is mustWritefollow, unlike
     * mustWriteFollow in SingleHouseOwner.
     */
    public boolean isMustWritefollow() {
        return mustWritefollow;
    }

    public void setMustWritefollow(boolean mustWritefollow) {
        this.mustWritefollow = mustWritefollow;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getFollowUuid() {
        return followUuid;
    }

    public void setFollowUuid(String followUuid) {
        this.followUuid = followUuid;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }
}
