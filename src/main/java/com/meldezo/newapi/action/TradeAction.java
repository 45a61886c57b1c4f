/*
 * Declares the sale-listing endpoints as a Retrofit service interface, in the same pattern as the
 * rental one. Each method POSTs to a path under api/trade/ with the request object as the body and
 * returns a Call that runs only when executed or enqueued. Most request and response types are the
 * shared houseinfo classes, so changing one also affects the rental and new-house calls. Two extra
 * endpoints save and read a listing's transaction-status data.
 */
package com.meldezo.newapi.action;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.houseinfo.GetTradeHouseTaxRequest;
import com.meldezo.newapi.request.houseinfo.NewGetDirectRequest;
import com.meldezo.newapi.request.houseinfo.NewGetHouseTypeRequest;
import com.meldezo.newapi.request.houseinfo.NewGetPricesRequest;
import com.meldezo.newapi.request.houseinfo.NewGetRefreshRecordRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseDetailRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseListRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeSaveRequest;
import com.meldezo.newapi.request.houseinfo.SaveTradeHouseTaxRequest;
import com.meldezo.newapi.response.houseinfo.GetTradeHouseTaxResponse;
import com.meldezo.newapi.response.houseinfo.NewDirectResponse;
import com.meldezo.newapi.response.houseinfo.NewGetPricesResponse;
import com.meldezo.newapi.response.houseinfo.NewGetRefreshRecordResponse;
import com.meldezo.newapi.response.houseinfo.NewHouseSaveResponse;
import com.meldezo.newapi.response.houseinfo.NewHouseTypeResponse;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseDetailInfo;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :定义出售相关的业务接口
 */

public interface TradeAction {
    /**
     * The method name uses a lowercase f, unlike the rental interface's getListForJJR, so callers
     * must match it exactly.
     */
    @POST("api/trade/getlistfortaiwujjr")
    Call<NewTradeHouseListResponse> getListforJJR(@Body NewTradeHouseListRequest request);

    /**
     * The reply converts directly into the detail info class, with no wrapper type.
     */
    @POST("api/trade/getdetailforjjr")
    Call<NewTradeHouseDetailInfo> getDetailForJJR(@Body NewTradeHouseDetailRequest request);

    /**
     * Uses the same types as the rental and new-house refresh-record calls; only the path prefix
     * differs.
     */
    @POST("api/trade/getrefreshrecord")
    Call<NewGetRefreshRecordResponse> getRefreshRecord(@Body NewGetRefreshRecordRequest request);

    /**
     * Shares its orientation types with the other listing interfaces.
     */
    @POST("api/trade/getdirect")
    Call<NewDirectResponse> getDirect(@Body NewGetDirectRequest request);

    /**
     * Looks up the layout, with types shared as above.
     */
    @POST("api/trade/gethousetype")
    Call<NewHouseTypeResponse> getHouseType(@Body NewGetHouseTypeRequest request);

    /**
     * Fetches nearby price ranges, using the price types shared with the rental interface.
     */
    @POST("api/trade/getpricessection")
    Call<NewGetPricesResponse> getPricesSection(@Body NewGetPricesRequest request);

    /**
     * Takes the sale-specific NewTradeSaveRequest but returns the same NewHouseSaveResponse as the
     * rental save.
     */
    @POST("api/trade/save")
    Call<NewHouseSaveResponse> save(@Body NewTradeSaveRequest request);

    /**
     * 提交交易状态信息
     * @param request
     * @return
     */
    @POST("api/trade/savetradehoursetax")
    Call<BaseNetResponse> saveTradeHouseTax(@Body SaveTradeHouseTaxRequest request);

    /**
     * 获取房源的交易状态信息
     * @param request
     * @return
     */
    @POST("api/trade/gettradehoursetax")
    Call<GetTradeHouseTaxResponse> getTradeHouseTax(@Body GetTradeHouseTaxRequest request);
}
