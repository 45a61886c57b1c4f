/*
 * Declares no members; its page of AttentionCustom items comes wholly from PageNetResponse.
 */
package com.meldezo.newapi.response.customer;

import com.meldezo.model.message.AttentionCustom;
import com.meldezo.newapi.base.PageNetResponse;

public class CustomerListResponse extends PageNetResponse<AttentionCustom> {
}
