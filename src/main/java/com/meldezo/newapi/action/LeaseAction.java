/*
 * Declares the rental-listing endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and each method sends a POST to a path resolved against the client's base URL,
 * with the request object serialized as the body. Each method returns a Call that does nothing
 * until it is executed or enqueued. A single Call can run only once, so clone it to retry. The
 * request and response types are shared with the sale and new-house interfaces, which call the
 * same operations under their own path prefixes.
 */
package com.meldezo.newapi.action;

import com.meldezo.newapi.request.houseinfo.NewGetDirectRequest;
import com.meldezo.newapi.request.houseinfo.NewGetHouseTypeRequest;
import com.meldezo.newapi.request.houseinfo.NewGetPricesRequest;
import com.meldezo.newapi.request.houseinfo.NewGetRefreshRecordRequest;
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseDetailRequest;
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseListRequest;
import com.meldezo.newapi.request.houseinfo.NewLeaseSaveRequest;
import com.meldezo.newapi.response.houseinfo.NewDirectResponse;
import com.meldezo.newapi.response.houseinfo.NewGetPricesResponse;
import com.meldezo.newapi.response.houseinfo.NewGetRefreshRecordResponse;
import com.meldezo.newapi.response.houseinfo.NewHouseSaveResponse;
import com.meldezo.newapi.response.houseinfo.NewHouseTypeResponse;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseDetailInfo;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :定义租盘相关的业务接口
 */

public interface LeaseAction {

    /**
     * 获取租盘列表
     * @param request
     * @return
     */
    @POST("api/lease/getlistfortaiwujjr")
    Call<NewLeaseHouseListResponse> getListForJJR(@Body NewLeaseHouseListRequest request);

    /**
     * Fetches one listing's detail. The reply is converted straight into NewLeaseHouseDetailInfo
     * rather than a separate response wrapper, so that class must match the server's whole reply.
     * Its path is getdetailforjjr while the list path is getlistfortaiwujjr.
     */
    @POST("api/lease/getdetailforjjr")
    Call<NewLeaseHouseDetailInfo> getDetailForJJR(@Body NewLeaseHouseDetailRequest request);
    /**
     * 获取刷新记录
     * @param request
     * @return
     */
    @POST("api/lease/getrefreshrecord")
    Call<NewGetRefreshRecordResponse> getRefreshRecord(@Body NewGetRefreshRecordRequest request);

    /**
     * 获取朝向
     * @param request
     * @return
     */
    @POST("api/lease/getdirect")
    Call<NewDirectResponse> getDirect(@Body NewGetDirectRequest request);

    /**
     * 获取户型信息
     * @param request
     * @return
     */
    @POST("api/lease/gethousetype")
    Call<NewHouseTypeResponse> getHouseType(@Body NewGetHouseTypeRequest request);

    /**
     * 获取相近价格列表
     * @param request
     * @return
     */
    @POST("api/lease/getpricessection")
    Call<NewGetPricesResponse> getPricesSection(@Body NewGetPricesRequest request);

    /**
     * 保存租房信息
     * @param request
     * @return
     */
    @POST("api/lease/save")
    Call<NewHouseSaveResponse> save(@Body NewLeaseSaveRequest request);

}
