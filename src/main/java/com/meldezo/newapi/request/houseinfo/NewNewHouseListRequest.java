package com.meldezo.newapi.request.houseinfo;

/**
 * @Description:新房房源列表Request
 */

public class NewNewHouseListRequest extends NewGetHouseListRequest {

}
