package com.meldezo.ui.base.webView.model;

/**
 * What the "getUserInfo" bridge call answers the page, as JSON: {"from":…,"userInfo":{"name","phonenum","userid"}}.
 */
public class RegisterLoginData {

    private int from;
    private UserInfo userInfo;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The signed-in broker. */
    public static class UserInfo {
        private String name;
        private String phonenum;
        private String userid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
