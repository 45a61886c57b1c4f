/*
 * Listing photo categories coded 1 to 4; find turns a stored code into a constant.
 */
package com.meldezo.newapi.common.enums;

/**
 * 房源图片类型
 */
public enum SubImageTypeEnum {

    /**
     * 楼宇
     */
    BUILDING(1),

    /**
     * 小区
     */
    OUTDOOR(2),

    /**
     * 信箱
     */
    MAIL_BOX(3),

    /**
     * 电梯
     */
    ELEVATOR(4);

    private int code;

    SubImageTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes start at 1, so 0 or anything above 4 gives null.
     */
    public static SubImageTypeEnum find(int code) {
        for (SubImageTypeEnum site : SubImageTypeEnum.values()) {
            if (site.getCode() == code) {
                return site;
            }
        }
        return null;
    }
}
