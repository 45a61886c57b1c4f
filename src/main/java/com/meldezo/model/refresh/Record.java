/*
 * Pairs a creation-time string with a house id; unlike HouseSuccess, the id here is a Long, not an
 * Integer.
 */
package com.meldezo.model.refresh;

public class Record {
    private String CreateTime;
    private Long HouId;
    public String getCreateTime() {
        return CreateTime;
    }
    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }
    public Long getHouId() {
        return HouId;
    }
    public void setHouId(Long houId) {
        this.HouId = houId;
    }

}
