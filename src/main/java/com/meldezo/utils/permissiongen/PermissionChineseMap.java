/*
 * Keeps a fixed lookup from a few Android permission names to Chinese display labels. It is filled
 * once in the static block and read through one static getter. PermissionUtils uses it to label
 * permissions the user has refused permanently.
 */
package com.meldezo.utils.permissiongen;

import android.Manifest;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限英文 转 中文 Map
 */

public class PermissionChineseMap {
    private static Map<String, String> prmissionsInChineseMap = new HashMap<>();

    static {
        //存储卡
        prmissionsInChineseMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, "读写存储卡");
        //短信
        prmissionsInChineseMap.put(Manifest.permission.SEND_SMS, "短信");
        //麦克风
        prmissionsInChineseMap.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        //拨打电话
        prmissionsInChineseMap.put(Manifest.permission.CALL_PHONE, "拨打电话");
        //位置
        prmissionsInChineseMap.put(Manifest.permission.ACCESS_FINE_LOCATION, "位置");
        prmissionsInChineseMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, "位置");
    }

    /**
     * Returns null for any permission not put in the static block, for example
     * WRITE_EXTERNAL_STORAGE or CAMERA.
     */
    public static String getPermissionNameChinese(String permission) {
        return prmissionsInChineseMap.get(permission);
    }
}
