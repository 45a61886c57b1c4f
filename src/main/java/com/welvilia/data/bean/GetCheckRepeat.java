/*
 * statusCode is a primitive int, so a response without it reads 0, which lies outside the listed
 * values 1 to 3.
 */
package com.welvilia.data.bean;

/**
 * 房源查重结果（property/getCheckRepeat）：statusCode 1 不重复，2 重复不可提交，3 重复需确认；
 * message 为提示文字（可含 HTML）。
 */
public class GetCheckRepeat {

    private int statusCode;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
