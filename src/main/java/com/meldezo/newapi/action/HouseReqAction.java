package com.meldezo.newapi.action;

import com.meldezo.model.housereq.Req;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.base.PageNetResponse;
import com.meldezo.newapi.request.housereq.BrokerHiddenReqRequest;
import com.meldezo.newapi.request.housereq.RobUserListRequest;
import com.meldezo.newapi.request.housereq.RobUserRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :定义抢客源相关的业务接口
 */

public interface HouseReqAction {
    /**
     * 可以抢客源列表
     *
     * @param request
     */
    @POST("api/housereq/robuserlist")
    Call<PageNetResponse<Req>> grabCustList(@Body RobUserListRequest request);

    /**
     * 已经抢过的客源
     *
     * @param request
     */
    @POST("api/housereq/reqroblist")
    Call<PageNetResponse<Req>> hasGrabCust(@Body RobUserListRequest request);

    /**
     * 抢客源
     *
     * @param request
     */
    @POST("api/housereq/robuser")
    Call<BaseNetResponse> grabCust(@Body RobUserRequest request);

    /**
     * 已经抢过客源删除
     *
     * @param request
     */
    @POST("api/housereq/brokerhiddenreq")
    Call<BaseNetResponse> delHasGrabCust(@Body BrokerHiddenReqRequest request);
}
