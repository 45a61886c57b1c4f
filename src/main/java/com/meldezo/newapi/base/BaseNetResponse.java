/*
 * Serializable response carrying two text fields, Message and Msg, plus an ErrorCode. Because
 * ErrorCode is a primitive int, it reads 0 when never set.
 */
package com.meldezo.newapi.base;

import java.io.Serializable;

public class BaseNetResponse implements Serializable {


    private String Message;
    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }


    private int ErrorCode;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
