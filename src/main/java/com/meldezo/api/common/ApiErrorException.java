package com.meldezo.api.common;

/**
 * 接口错误：HttpEngine 在服务器返回错误码、登录失效或无法解析回复时抛出，带错误码和说明。
 * The message is the exception's own message (getMessage).
 */
public class ApiErrorException extends Exception {

    private final int code;

    public ApiErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
