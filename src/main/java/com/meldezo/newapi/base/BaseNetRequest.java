/*
 * Base request with capitalized fields. A null City falls back to "shanghai", the platform is
 * always "android_jjr", and params() turns the bean into a key-sorted TreeMap through
 * Bean2MapUtils.
 */
package com.meldezo.newapi.base;

import com.meldezo.utils.Bean2MapUtils;

import java.util.TreeMap;

public class BaseNetRequest {
    private String City;
    private String Platform;
    private String Sign;


    public String getSign() {
        return Sign;
    }


    public String getCity() {
        return City != null ? City : "shanghai";
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPlatform() {
        return "android_jjr";
    }


    public TreeMap params() {
        return (TreeMap) Bean2MapUtils.getValue(this);
    }
}
