/*
 * Adds no fields or methods beyond those inherited from BaseNetRequest.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

public class NewGetLeaseWayRequest extends BaseNetRequest {
}
