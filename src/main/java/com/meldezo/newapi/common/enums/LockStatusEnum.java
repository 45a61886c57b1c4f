/*
 * Lock status of a listing, code 0 unlocked and 1 locked, each with a label; find maps a stored
 * code back to a constant.
 */
package com.meldezo.newapi.common.enums;

/**
 * 房源实体 锁定状态 0=未锁定 1=锁定
 */
public enum LockStatusEnum {

    /**
     * 未锁定
     */
    UNLOCK(0, "未锁定"),

    /**
     * 已锁定
     */
    LOCKED(1, "锁定");

    private int code;

    private String value;

    LockStatusEnum(int code, String value) {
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
     * Returns null rather than a default for codes other than 0 and 1.
     */
    public static LockStatusEnum find(int code){
        for (LockStatusEnum lse : LockStatusEnum.values()){
            if(lse.getCode() == code){
                return lse;
            }
        }
        return null;
    }

}
