/*
 * Adds no fields; all of its state comes from BaseNetRequest.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class GetRegionsRequest extends BaseNetRequest {//NO_UCD
}
