/*
 * Adds the leader's int user id to the inherited paging fields; the matching total comes from
 * QueryTaskListCountRequest.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaPageRequest;

/**
 * 店长任务列表请求（leader/queryTaskList），分页
 */
public class QueryTaskListRequest extends BaseJavaPageRequest {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
