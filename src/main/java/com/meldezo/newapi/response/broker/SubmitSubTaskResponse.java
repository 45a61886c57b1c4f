package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * 详情提交
 */

public class SubmitSubTaskResponse extends BaseJavaResponse {
    /**
     * code : 0
     * message : Success
     */
}
