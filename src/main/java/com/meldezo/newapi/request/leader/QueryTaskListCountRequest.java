/*
 * Asks for a leader's task count by one int user id, which stays 0 if never set.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 店长任务数请求（leader/queryTaskListCount）
 */
public class QueryTaskListCountRequest extends BaseJavaRequest {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
