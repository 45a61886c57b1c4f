package com.meldezo.api.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the MD5 (upper-case hex) of "key=value&" for every non-null parameter
 * but the signature itself, in key order, followed by the secret. The secrets the callers pass are
 * placeholders.
 */
public class SignUtil {

    /**
     * Signs the parameters of the old layer and puts the signature under "Sign".
     */
    public static TreeMap<String, Object> sign(TreeMap<String, Object> params, String secret) {
        params.remove("Sign");
        params.put("Sign", digest(params, secret));
        return params;
    }

    /**
     * Signs a JSON object and returns it with the signature under "sign", its keys in order. Text
     * that is not a JSON object is returned as it is.
     */
    public static String sign(String json, String secret) {
        if (json == null || !json.trim().startsWith("{")) {
            return json;
        }
        TreeMap<String, Object> params = new TreeMap<>(JSON.parseObject(json));
        params.remove("sign");
        params.put("sign", digest(params, secret));
        return JSON.toJSONString(new JSONObject(params));
    }

    private static String digest(Map<String, Object> params, String secret) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null && !entry.getKey().equalsIgnoreCase("sign")) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append(secret);
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
