/*
 * Adds no members; paging comes only from the inherited BaseNetPageRequest.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class NewGetTemplatesListRequest extends BaseNetPageRequest {
}
