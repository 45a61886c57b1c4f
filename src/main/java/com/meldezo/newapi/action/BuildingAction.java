/*
 * Declares one Retrofit endpoint that POSTs a BuildingQueryRequest to api/building/query and
 * yields a Call of BuildingQueryResponse; the proxy comes from ApiCache.getBuildingAction.
 */
package com.meldezo.newapi.action;

import com.meldezo.newapi.request.building.BuildingQueryRequest;
import com.meldezo.newapi.response.building.BuildingQueryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BuildingAction {
    /**
     * 获取楼盘列表
     * @param request 查询参数
     * @return 楼盘数据
     */
    @POST("api/building/query")
    Call<BuildingQueryResponse> query(@Body BuildingQueryRequest request);
}
