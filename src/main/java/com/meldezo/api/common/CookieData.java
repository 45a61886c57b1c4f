/*
 * Holds two string constants: SETTING_INFOS and the "cookie" key.
 */
package com.meldezo.api.common;

public class CookieData {
    public static final String SETTING_INFOS = "PatrolerInfo";
    /**
     * cookie
     */
    public static final String COOKIE = "cookie";

}
