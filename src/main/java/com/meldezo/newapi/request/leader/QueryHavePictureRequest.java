/*
 * Asks whether a task already has pictures, naming it by an int task id that defaults to 0.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 任务是否已有图片请求（leader/queryHavePicture）
 */
public class QueryHavePictureRequest extends BaseJavaRequest {
    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
