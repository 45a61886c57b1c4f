/*
 * Has no members of its own; only BaseNetRequest's inherited members apply.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

public class NewGetNewStatusRequest extends BaseNetRequest {
}
