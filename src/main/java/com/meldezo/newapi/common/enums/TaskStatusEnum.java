/*
 * Task states numbered 3 to 7, each with a label and a hex color; find resolves a code to its
 * constant.
 */
package com.meldezo.newapi.common.enums;

/**
 * 任务状态
 */
public enum TaskStatusEnum {

    ASSIGNED(3, "任务已分配", "#ff9420"),

    /**
     * Shares its label with SubTaskStatusEnum.ASSIGNED but uses code 4 here rather than 1.
     */
    SUB_ASSIGNED(4, "子任务已分配", "#ffae57"),

    SUBMIT(5, "提交审核", "#bbbbbb"),

    SUBMIT_SUCCESS(6, "审核成功", "#15a537"),

    SUBMIT_FAIL(7, "审核失败", "#fa3b3b");

    private int code;

    private String value;

    private String color;

    TaskStatusEnum(int code, String value, String color) {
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
     * Linear scan; any code outside 3 to 7, such as 0, returns null.
     */
    public static TaskStatusEnum find(int code){
        for (TaskStatusEnum tse : TaskStatusEnum.values()){
            if(tse.getCode() == code){
                return tse;
            }
        }
        return null;
    }

}
