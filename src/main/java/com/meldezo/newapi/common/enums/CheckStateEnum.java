/*
 * Sub-task check states, each carrying a code, a label and a hex color; the static lookups resolve
 * a raw code to its label or color and fall back to a default instead of null.
 */
package com.meldezo.newapi.common.enums;

public enum CheckStateEnum {
    ONE(0, "子任务待分配", "#ff6d02"),
    TWO(1, "子任务已分配", "#ffae57"),
    THREE(2, "审核中", "#bbbbbb"),
    FOUR(3, "店长审核成功", "#15a537");

    CheckStateEnum(int code, String value, String color) {
        this.code = code;
        this.value = value;
        this.color = color;
    }

    private int code;

    private String value;

    private String color;

    /**
     * 获取状态颜色，未匹配时返回黑色
     */
    public static String getColor(int code) {
        // For example getColor(2) returns "#bbbbbb", while getColor(9) falls through the loop to
        // the black default.
        for (CheckStateEnum cse : CheckStateEnum.values()) {
            if (cse.code == code) {
                return cse.color;
            }
        }
        return "#000000";
    }

    /**
     * 获取状态名称，未匹配时返回空串
     */
    public static String getName(int code) {
        // getName(3) yields the label of FOUR; any code outside 0 to 3 gives an empty string,
        // never null.
        for (CheckStateEnum cse : CheckStateEnum.values()) {
            if (cse.code == code) {
                return cse.value;
            }
        }
        return "";
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }
}
