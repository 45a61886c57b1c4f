/*
 * Declares no members; the request consists only of what BaseNetRequest provides.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

public class NewGetHouseTypeRequest extends BaseNetRequest {
}
