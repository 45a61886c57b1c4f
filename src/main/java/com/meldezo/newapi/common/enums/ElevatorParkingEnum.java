/*
 * Yes/no flag for whether a listing has an elevator or parking, coded 0 and 1 with labels.
 */
package com.meldezo.newapi.common.enums;

/**
 * 房源实体 是否有电梯 是否有停车场
 */
public enum ElevatorParkingEnum {

    /**
     * 否
     */
    NO(0,"否"),

    /**
     * 是
     */
    YES(1,"是");

    private int code;

    private String value;

    ElevatorParkingEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans both constants; any code other than 0 or 1 returns null.
     */
    public static ElevatorParkingEnum find(int code) {
        for (ElevatorParkingEnum epe : ElevatorParkingEnum.values()) {
            if (epe.getCode() == code) {
                return epe;
            }
        }
        return null;
    }
}
