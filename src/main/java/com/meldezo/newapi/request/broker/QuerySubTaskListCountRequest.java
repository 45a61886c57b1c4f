/*
 * Asks for a broker's sub-task count by one int user id; nothing here checks it, and unset it
 * stays 0.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 经纪人子任务数请求（broker/querySubTaskListCount）
 */
public class QuerySubTaskListCountRequest extends BaseJavaRequest {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
