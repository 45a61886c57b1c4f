/*
 * Customer intent levels from none to strong, each with a display string that repeats one icon
 * glyph once per level, separated by spaces.
 */
package com.meldezo.newapi.common.enums;

/**
 * 客户意向等级  "\ue634" icon
 */
public enum CustomerLevelEnum {

    /**
     * 无
     */
    NONE(0,""),

    /**
     * 弱
     */
    WEAK(1,"\ue634"),

    /**
     * 中
     */
    NORMAL(2,"\ue634 \ue634"),

    /**
     * 强
     */
    STRENGTH(3,"\ue634 \ue634 \ue634");

    private int code;

    private String value;

    CustomerLevelEnum(int code, String value) {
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
     * Unlike the other find methods in these enums, an unmatched code returns NONE rather than
     * null, so find(7) yields the empty display string.
     */
    public static CustomerLevelEnum find(int code){
        for (CustomerLevelEnum cle : CustomerLevelEnum.values()){
            if(cle.getCode() == code){
                return cle;
            }
        }
        return NONE;
    }

}
