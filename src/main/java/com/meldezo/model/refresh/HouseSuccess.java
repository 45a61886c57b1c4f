/*
 * Wraps one nullable Integer house id with a getter and setter.
 */
package com.meldezo.model.refresh;

public class HouseSuccess {
    private Integer HouId;

    public Integer getHouId() {
        return HouId;
    }

    public void setHouId(Integer houId) {
        HouId = houId;
    }
}
