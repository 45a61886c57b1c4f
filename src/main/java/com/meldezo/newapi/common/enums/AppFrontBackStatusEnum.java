/*
 * Maps the app's foreground and background states to codes 1 and 2, read back through getCode.
 */
package com.meldezo.newapi.common.enums;

/**
 * APP前后台状态
 */
public enum AppFrontBackStatusEnum {

    Front(1),       //前台

    Background(2);  //后台

    private int code;

    AppFrontBackStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
