/*
 * Caches a server-issued sign in the token_service preferences along with its expiry and the cid
 * it was issued for, and returns it only while it is still valid. setNewCid records the current
 * cid and setSign stores a sign tied to a cid; getToken returns the sign only when the two cids
 * match and the expiry is more than three seconds away. getSignInfo builds the encrypted cid
 * payload on its own. The preference methods share one lock so reads and writes don't interleave.
 */
package com.meldezo.api.utils;

import android.content.Context;

import com.meldezo.api.response.common.AuthResponse;
import com.meldezo.utils.ConfigUtils;
import com.meldezo.utils.Encrypt3DES;
import com.meldezo.utils.StringUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Base64Encoder;
import unnamed.HexDecoder;

public class TokenServer {
    private static final String SERVER_KEY = "758bdd7cd9ef05ff5a6d3583a21ba1347ece6a3e82d4b322";
    private static final String SERVER_CONFIG = "token_service";
    private static final String TOKEN_SIGN = "token";
    private static final String TOKEN_TIME = "time";
    private static final String NEW_CID = "ocid";
    private static final String CID = "cid";
    private static final String lock = "";

    /**
     * 获取当前的签名
     */
    public static String getToken(Context context) {
        synchronized (lock) {
            String sign = ConfigUtils.getSharePreStr(context,
                    SERVER_CONFIG, TOKEN_SIGN);
            String newCid = ConfigUtils.getSharePreStr(context,
                    SERVER_CONFIG, NEW_CID);
            String nowCid = ConfigUtils.getSharePreStr(context,
                    SERVER_CONFIG, CID);
            long expireTime = ConfigUtils.getSharePreLong(context, SERVER_CONFIG, TOKEN_TIME);
            // Expiry is held in epoch milliseconds and integer division truncates, so 3,500 ms
            // left gives 3 and the sign is rejected, while 10,000 ms gives 10 and it is returned.
            long time = (expireTime - System.currentTimeMillis()) / 1000;
            // An empty string tells the caller to fetch a new sign; changing the cid after setSign
            // invalidates the cached one.
            if (StringUtils.isEmpty(sign) || !nowCid.equals(newCid) || time <= 3) {
                return "";
            }
            return sign;
        }
    }

    /**
     * 用来获取签名cid的密文
     */
    public static String getSignInfo(String cid) {
        String sign = null;
        try {
            JSONObject jo = new JSONObject();
            jo.put(CID, cid);
            String value = jo.toString();
            HexDecoder decoder = new HexDecoder();
            byte[] key = decoder.decode(SERVER_KEY);
            // The JSON holding only the cid is encrypted as UTF-8 bytes with Triple DES in ECB
            // mode under the hex-decoded key, then Base64 encoded.
            byte[] data = Encrypt3DES.des3EncodeECB(key, value.getBytes("utf-8"));
            Base64Encoder encoder = new Base64Encoder();//进行base64编码
            sign = encoder.encode(data);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Stays null if any step throws, since each exception is only printed.
        return sign;
    }

    /**
     * 设置token
     */
    public static void setSign(Context context, AuthResponse authResponse, String
            newCid) {
        synchronized (lock) {
            ConfigUtils.putSharePre(context, SERVER_CONFIG, TOKEN_SIGN, authResponse.getSign());
            ConfigUtils.putSharePre(context, SERVER_CONFIG, TOKEN_TIME, authResponse.getExpireAt().longValue());
            // Records which cid this sign belongs to; getToken compares it with the value from
            // setNewCid.
            ConfigUtils.putSharePre(context, SERVER_CONFIG, NEW_CID, newCid);
        }
    }

    /**
     * 清除token缓存
     */
    public static void clearToken(Context context) {
        synchronized (lock) {
            // The CID entry is left untouched, so the current cid survives a clear.
            ConfigUtils.putSharePre(context, SERVER_CONFIG, TOKEN_SIGN, null);
            ConfigUtils.putSharePre(context, SERVER_CONFIG, TOKEN_TIME, null);
            ConfigUtils.putSharePre(context, SERVER_CONFIG, NEW_CID, null);
        }
    }

    /**
     * 设置cid
     */
    public static void setNewCid(Context context, String cid) {
        synchronized (lock) {
            ConfigUtils.putSharePre(context, SERVER_CONFIG, CID, cid);
        }
    }

    public static String getNewCid(Context context) {
        synchronized (lock) {
            // Reads the CID key written by setNewCid, not the ocid stored by setSign.
            return ConfigUtils.getSharePreStr(context, SERVER_CONFIG, CID);
        }
    }

}
