/*
 * Sort direction codes, 1 descending and 2 ascending.
 */
package com.meldezo.newapi.common.enums;

/**
 * 排序 1=desc 2=asc
 */
public enum SortEnum {

    DESC(1),
    ASC(2);

    private int code;

    SortEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for any other code, including 0.
     */
    public static SortEnum find(int code) {
        for (SortEnum se : SortEnum.values()) {
            if (se.getCode() == code) {
                return se;
            }
        }
        return null;
    }
}
