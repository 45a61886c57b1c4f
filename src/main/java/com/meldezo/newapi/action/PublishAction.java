package com.meldezo.newapi.action;

import com.meldezo.model.publish.Publish;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.base.PageNetResponse;
import com.meldezo.newapi.request.publish.BrokerHiddenPublishRequest;
import com.meldezo.newapi.request.publish.RobHouseListRequest;
import com.meldezo.newapi.request.publish.RobHouseRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :定义抢房源相关的业务接口
 */

public interface PublishAction {

    /**
     * 可以抢房源列表
     *
     * @param request
     */
    @POST("api/publish/robhouselist")
    Call<PageNetResponse<Publish>> grabHouseList(@Body RobHouseListRequest request);

    /**
     * 已经抢过的房源
     *
     * @param request
     */
    @POST("api/publish/publishroblist")
    Call<PageNetResponse<Publish>> hasGrabHouse(@Body RobHouseListRequest request);

    /**
     * 抢房源
     *
     * @param request
     */
    @POST("api/publish/robhouse")
    Call<BaseNetResponse> grabHouse(@Body RobHouseRequest request);

    /**
     * 已经抢过的房源删除
     *
     * @param request
     */
    @POST("api/publish/brokerhiddenpublish")
    Call<BaseNetResponse> delHasGrabHouse(@Body BrokerHiddenPublishRequest request);
}
