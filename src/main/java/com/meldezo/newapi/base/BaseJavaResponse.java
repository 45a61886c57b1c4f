package com.meldezo.newapi.base;

import java.io.Serializable;

/**
 * Envelope of the Java platform's replies: {"code":0,"message":"Success", ...payload}. The payload
 * fields sit in the same object, in the subclasses. Only code 0 is success (BaseJavaCallBack).
 */
public class BaseJavaResponse implements Serializable {

    private int code;

    private String message;

    public int getErrorCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
