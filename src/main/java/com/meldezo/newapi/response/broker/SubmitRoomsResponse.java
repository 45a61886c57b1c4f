package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * 提交房间response
 */

public class SubmitRoomsResponse extends BaseJavaResponse {
    /**
     * code : 0
     * message : Success
     */
}
