/*
 * Gender values with the form-of-address label shown for each code; find resolves a stored code.
 */
package com.meldezo.newapi.common.enums;

/**
 * 性别
 */
public enum GenderEnum {

    /**
     * 未知
     */
    UNKNOWN(0,"未知"),

    /**
     * 先生
     */
    MALE(1,"先生"),

    /**
     * 女士
     */
    FEMALE(2,"女士");

    private int code;

    private String value;

    GenderEnum(int code, String value) {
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
     * Returns null for codes outside 0 to 2; null is not turned into UNKNOWN.
     */
    public static GenderEnum find(int code){
        for (GenderEnum ge : GenderEnum.values()){
            if(ge.getCode() == code){
                return ge;
            }
        }
        return null;
    }

}
