/*
 * Listing type codes, 0 for REHOUSE and 1 for RENT, resolved with find.
 */
package com.meldezo.newapi.common.enums;

/**
 * 房源类型 0=REHOUSE 1=出租
 */
public enum HouseTypeEnum {
    REHOUSE(0),
    RENT(1);

    private int code;

    HouseTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for any code other than 0 or 1, such as a negative code.
     */
    public static HouseTypeEnum find(int code) {
        for (HouseTypeEnum hte : HouseTypeEnum.values()) {
            if (hte.getCode() == code) {
                return hte;
            }
        }
        return null;
    }
}
