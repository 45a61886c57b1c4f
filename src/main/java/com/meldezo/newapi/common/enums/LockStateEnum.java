/*
 * Lock states with display labels; the constructor discards its third argument, so only code and
 * label are kept.
 */
package com.meldezo.newapi.common.enums;

public enum LockStateEnum {
    ONE(0, "未锁定", ""),
    TWO(1, "锁定", "");


    LockStateEnum(int code, String value, String color) {
        this.code = code;
        this.value = value;
    }

    private int code;

    private String value;

    /**
     * 获取锁定状态名称，未匹配时返回空串
     */
    public static String getName(int code) {
        // getName(1) returns the label of TWO; other codes give an empty string.
        for (LockStateEnum lse : LockStateEnum.values()) {
            if (lse.code == code) {
                return lse.value;
            }
        }
        return "";
    }


    public int getCode() {
        return code;
    }
}
