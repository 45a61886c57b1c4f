package com.meldezo.newapi.action;

import com.meldezo.newapi.request.houseinfo.NewGetDirectRequest;
import com.meldezo.newapi.request.houseinfo.NewGetHouseTypeRequest;
import com.meldezo.newapi.request.houseinfo.NewGetRefreshRecordRequest;
import com.meldezo.newapi.response.houseinfo.NewDirectResponse;
import com.meldezo.newapi.response.houseinfo.NewGetRefreshRecordResponse;
import com.meldezo.newapi.response.houseinfo.NewHouseTypeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description :定义新盘委托相关的业务接口
 */

public interface NewHouseAction {
    /**
     * 获取新盘委托中的新盘房源刷新记录
     * @param request
     */
    @POST("api/new/getrefreshrecord")
    Call<NewGetRefreshRecordResponse> getRefreshRecord(@Body NewGetRefreshRecordRequest request);

    /**
     * 获取新盘委托房源面对的朝向
     * @param request
     */
    @POST("api/new/getdirect")
    Call<NewDirectResponse> getDirect(@Body NewGetDirectRequest request);

    /**
     * 获取新盘委托房源的户型信息
     * @param request
     */
    @POST("api/new/gethousetype")
    Call<NewHouseTypeResponse> getHouseType(@Body NewGetHouseTypeRequest request);
}
