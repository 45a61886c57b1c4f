/*
 * Adds one int user id to the paging fields that BaseJavaPageRequest supplies; the page fields
 * themselves live in that base class.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseJavaPageRequest;

/**
 * 经纪人子任务列表请求（broker/querySubTaskList），分页
 */
public class QuerySubTaskListRequest extends BaseJavaPageRequest {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
