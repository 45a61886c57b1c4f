/*
 * Empty subclass of BaseNetRequest; it holds only inherited state.
 */
package com.meldezo.newapi.request.customer;

import com.meldezo.newapi.base.BaseNetRequest;

public class AddCallLogRequest extends BaseNetRequest {
}
