/*
 * Collects string names for key-value storage. SHARED_NAME fields name separate stores, and
 * SHARED_KEY fields name entries. The keys declared after SHARED_NAME_TOKEN cover account,
 * password, token, its deadline and two cid values. The user, user guide and message setting names
 * follow, with the notification, vibrate and voice keys placed just before
 * SHARED_NAME_MSG_SETTING.
 */
package com.meldezo.api.common;

/**
 * shared数据
 */
public class SharedDictionary {
    public static final String SHARED_NAME_TOKEN = "token_service";

    // 用户信息
    /** 用户名 **/
    public static final String SHARED_KEY_USER_USERNAME = "account";
    /** 密码 **/
    public static final String SHARED_KEY_USER_PASSWORD = "pwd";
    /** 用户GUID **/
    public static final String SHARED_KEY_USER_TOKEN = "token";
    /** token截止 **/
    public static final String SHARED_KEY_USER_TOKEN_DEADLINE = "time";
    /** 新推送用户ID **/
    public static final String SHARED_KEY_USER_TOKEN_NEW_CID = "cid";
    /** 旧推送用户ID **/
    public static final String SHARED_KEY_USER_TOKEN_OLD_CID = "ocid";
    public static final String SHARED_NAME_USER = "login";
    public static final String SHARED_NAME_USER_GUIDE = "user_guide";
    public static final String SHARED_KEY_MSG_SETTING_NOTIFICATION = "notification";
    public static final String SHARED_KEY_MSG_SETTING_VIBRATE = "vibrate";
    public static final String SHARED_KEY_MSG_SETTING_VOICE = "voice";
    public static final String SHARED_NAME_MSG_SETTING = "msg_setting";

}
