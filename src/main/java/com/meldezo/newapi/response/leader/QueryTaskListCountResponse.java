/*
 * One int task count under the name taskCount, unlike the contract/taskCount reply, whose field is
 * named count.
 */
package com.meldezo.newapi.response.leader;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * 店长任务数（leader/queryTaskListCount）
 */
public class QueryTaskListCountResponse extends BaseJavaResponse {
    private int taskCount;

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }
}
