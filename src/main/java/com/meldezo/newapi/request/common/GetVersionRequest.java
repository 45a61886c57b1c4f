/*
 * Stand-alone class that extends nothing and exposes only getters for Sign and Platform.
 */
package com.meldezo.newapi.request.common;

/**
 * @package：com.meldezo.newapi.request.common
 */
public class GetVersionRequest {
    public String getSign() {
        return Sign;
    }

    /**
     * Always returns the same literal, whatever the fields hold.
     */
    public String getPlatform() {
        return "android_jjr";
    }

    private String Platform;
    private String Sign;
}
