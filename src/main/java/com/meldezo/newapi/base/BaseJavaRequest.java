/*
 * Base for request bodies, exposing city, platform and sign and turning itself into a map of
 * parameters.
 */
package com.meldezo.newapi.base;

import com.meldezo.utils.Bean2MapUtils;

import java.util.TreeMap;

/**
 * 请求基类
 * 封装了基本的属性:sign city platform
 */
public class BaseJavaRequest {
    /**
     * 城市
     */
    private String city;
    /**
     * 平台
     */
    private String platform;


    /**
     * 传入的城市被忽略
     */
    public void setCity(String city) {
    }

    /**
     * The platform is fixed, whatever the field holds.
     */
    public String getPlatform() {
        return "android_jjr";
    }

    /**
     * 签名
     */
    private String sign;

    public String getSign() {
        return sign;
    }


    /**
     * If no city is set, "shanghai" is returned.
     */
    public String getCity() {
        return city != null ? city : "shanghai";
    }

    /**
     * The map comes from Bean2MapUtils reading this bean, and the cast requires that result to be
     * a TreeMap.
     */
    @SuppressWarnings("unchecked")
    public TreeMap params() {
        return (TreeMap) Bean2MapUtils.getValue(this);
    }
}
