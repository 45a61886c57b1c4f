/*
 * Declares the broker endpoints as Retrofit methods. Each method POSTs its request object as the
 * body, serialized by the Retrofit converter, to a path relative to the base URL. Each returns a
 * Call that sends nothing until execute or enqueue runs. ApiCache.getBrokerAction supplies the
 * proxy. getSimpleList and getLeaderSimpleList post to the same api/broker/getsimplelist path and
 * differ only in the request type they send.
 */
package com.meldezo.newapi.action;

import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.BrokerModel;
import com.meldezo.newapi.request.broker.BrokerSummaryRequest;
import com.meldezo.newapi.request.broker.EditMobileRequest;
import com.meldezo.newapi.request.broker.GetLeaderSimpleListRequest;
import com.meldezo.newapi.request.broker.GetsimplelistRequest;
import com.meldezo.newapi.request.broker.IsERPLoginAuthorizationModel;
import com.meldezo.newapi.request.broker.NewSetBoardsRequest;
import com.meldezo.newapi.request.broker.NewSetBuildingRequest;
import com.meldezo.newapi.request.broker.QueryTipsModel;
import com.meldezo.newapi.request.broker.UploadCertificateRequest;
import com.meldezo.newapi.response.broker.BrokerResult;
import com.meldezo.newapi.response.broker.BrokerSummaryResponse;
import com.meldezo.newapi.response.broker.BrokersAndStoreNameListResult;
import com.meldezo.newapi.response.broker.IsERPLoginAuthorizationResult;
import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse;
import com.meldezo.newapi.response.broker.NewGetReqPublishCountResponse;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrokerAction {
    /**
     * 修改手机号
     */
    @POST("api/broker/editmobile")
    Call<BaseNetResponse> editMobile(@Body EditMobileRequest request);

    /**
     * 获取经纪人简要列表
     */
    @POST("api/broker/getsimplelist")
    Call<SimpleBrokerListResponse> getSimpleList(@Body GetsimplelistRequest request);

    /**
     * 获取抢房源数量
     */
    @POST("api/broker/getreqpublishcount")
    Call<NewGetReqPublishCountResponse> getGrabcount(@Body BaseNetRequest request);

    /**
     * 提交诚信认证图片
     */
    @POST("api/broker/postcertificate")
    Call<BaseNetResponse> postCertificate(@Body UploadCertificateRequest request);

    /**
     * 经济人自己设置板块
     */
    @POST("api/broker/setBoards")
    Call<BaseNetResponse> setBoards(@Body NewSetBoardsRequest request);

    /**
     * 经济人自己设置小区
     */
    @POST("api/broker/setbuildings")
    Call<BaseNetResponse> setBuildings(@Body NewSetBuildingRequest request);

    /**
     * Posts a BrokerModel and yields a BrokerResult. Like the other methods, the path is relative,
     * so it goes to whichever base URL the creating Retrofit holds.
     */
    @POST("api/broker/getbroker")
    Call<BrokerResult> getBrokerInfo(@Body BrokerModel request);

    /**
     * erp 登录验证授权
     */
    @POST("api/broker/iserploginauthorization")
    Call<IsERPLoginAuthorizationResult> isErpLoginAuthorization(@Body IsERPLoginAuthorizationModel request);

    /**
     * 搜索左侧页面
     */
    @POST("api/broker/brokerquerytips")
    Call<BrokersAndStoreNameListResult> getBrokerQueryTips(@Body QueryTipsModel request);
    /**
     * 搜索左侧页面
     * @param request  根据主管电话查询
     */
    @POST("api/broker/getsimplelist")
    Call<SimpleBrokerListResponse>      getLeaderSimpleList(@Body GetLeaderSimpleListRequest request);

    /**
     * Takes a dedicated BrokerSummaryRequest, while getSimpleInfo below and getGrabcount accept
     * the base BaseNetRequest type, so any BaseNetRequest or subclass instance can be passed to
     * them.
     */
    @POST("api/broker/brokersummary")
    Call<BrokerSummaryResponse> brokerSummary(@Body BrokerSummaryRequest brokerSummaryRequest);
    /*
     * 获取经纪人简要信息
     */
    @POST("api/broker/getsimpleinfo")
    Call<NewGetBrokerSimpleResponse>getSimpleInfo(@Body BaseNetRequest getBrokerSimpleRequeset);


}
