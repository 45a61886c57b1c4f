/*
 * Sub-task states 0 to 3, each with a label and a hex color for display, plus a find lookup by
 * code.
 */
package com.meldezo.newapi.common.enums;

/**
 * 子任务状态
 */
public enum SubTaskStatusEnum {

    TO_BE_ASSIGNED(0, "子任务待分配", "#ff6d02"),

    ASSIGNED(1, "子任务已分配", "#ffae57"),

    /**
     * Same code and label as CheckStateEnum.THREE but a different color, so the two enums render
     * code 2 differently.
     */
    CHECK(2, "审核中", "#fa3b3b"),

    CHECK_SUCCESS(3, "店长审核成功", "#15a537");

    private int code;

    private String value;

    private String color;

    SubTaskStatusEnum(int code, String value, String color) {
        this.code = code;
        this.value = value;
        this.color = color;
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

    /**
     * Returns null on no match, unlike the fallbacks in CheckStateEnum.
     */
    public static SubTaskStatusEnum find(int code){
        for (SubTaskStatusEnum stse : SubTaskStatusEnum.values()){
            if(stse.getCode() == code){
                return stse;
            }
        }
        return null;
    }

}
