/*
 * Declares no fields of its own; everything it carries comes from BaseJavaResponse.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

public class SubmitSubTaskAuditResponse extends BaseJavaResponse {
    /**
     * code : 0
     * message : Success
     */
}
