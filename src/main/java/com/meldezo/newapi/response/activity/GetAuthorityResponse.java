/*
 * Response holding two int flags for the user's follow-up permission check, added to
 * BaseJavaResponse.
 */
package com.meldezo.newapi.response.activity;

import com.meldezo.newapi.base.BaseJavaResponse;

public class GetAuthorityResponse extends BaseJavaResponse {

    private int isHaveAuth    ;//验证用户跟进权限
    private int isHaveHouse  ;//验证用户是否配置跟进小区

    /**
     * Both flags are primitive ints, so an absent value reads as 0, the same as an explicit 0.
     */
    public int getIsHaveAuth() {
        return isHaveAuth;
    }

    public void setIsHaveAuth(int isHaveAuth) {
        this.isHaveAuth = isHaveAuth;
    }

    public int getIsHaveHouse() {
        return isHaveHouse;
    }

    public void setIsHaveHouse(int isHaveHouse) {
        this.isHaveHouse = isHaveHouse;
    }
}
