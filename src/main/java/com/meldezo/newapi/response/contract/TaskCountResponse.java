/*
 * A single int count; a reply without the field leaves it at 0, the same as having no pending
 * tasks.
 */
package com.meldezo.newapi.response.contract;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * 成交待办数（contract/taskCount）
 */
public class TaskCountResponse extends BaseJavaResponse {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
