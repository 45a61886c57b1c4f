/*
 * Pages through one task's sub-tasks: the int task id is added here, and the paging fields come
 * from BaseJavaPageRequest.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaPageRequest;

/**
 * 任务下的子任务列表请求（leader/querySubTaskList），分页
 */
public class QuerySubTaskListRequest extends BaseJavaPageRequest {
    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
