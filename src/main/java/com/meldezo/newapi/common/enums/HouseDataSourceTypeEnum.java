/*
 * Codes 0 to 4 naming which set of listing data is meant, resolved back to a constant with find.
 */
package com.meldezo.newapi.common.enums;

/**
 * 房源数据来源类型
 */
public enum HouseDataSourceTypeEnum {
    Online(0),
    All(1),
    Offline(2),
    Deleted(3),
    HouseFollow(4);

    private int code;

    HouseDataSourceTypeEnum(int code) {
        this.code = code;
    }

    /**
     * Linear search over values(); a code outside 0 to 4 yields null.
     */
    public static HouseDataSourceTypeEnum find(int code) {
        for (HouseDataSourceTypeEnum hdste : HouseDataSourceTypeEnum.values()) {
            if (hdste.getCode() == code) {
                return hdste;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
