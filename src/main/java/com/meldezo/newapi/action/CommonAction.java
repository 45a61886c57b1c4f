package com.meldezo.newapi.action;

import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.BrokerEventTrackingRequest;
import com.meldezo.newapi.request.common.FeedbackRequest;
import com.meldezo.newapi.request.common.GetBoardsRequest;
import com.meldezo.newapi.request.common.GetRegionsRequest;
import com.meldezo.newapi.request.common.GetRoomTypesRequest;
import com.meldezo.newapi.request.common.GetSmsCodeRequest;
import com.meldezo.newapi.request.common.GetVersionRequest;
import com.meldezo.newapi.request.common.LoginRequest;
import com.meldezo.newapi.request.common.LogoutRequest;
import com.meldezo.newapi.request.common.PushIdRequest;
import com.meldezo.newapi.request.common.RegRequest;
import com.meldezo.newapi.request.common.ResetPwdRequest;
import com.meldezo.newapi.request.common.SubwayLineRequest;
import com.meldezo.newapi.request.common.ValidSmsCodeRequest;
import com.meldezo.newapi.response.common.DataVersionResponse;
import com.meldezo.newapi.response.common.GetBoardsResponse;
import com.meldezo.newapi.response.common.GetCitiesResponse;
import com.meldezo.newapi.response.common.GetRegionsResponse;
import com.meldezo.newapi.response.common.GetRoomTypesResponse;
import com.meldezo.newapi.response.common.GetVersionResponse;
import com.meldezo.newapi.response.common.LoginResponse;
import com.meldezo.newapi.response.common.SingleSubwayLineResponse;
import com.meldezo.newapi.response.common.SmsCodeResponse;
import com.meldezo.newapi.response.common.SubWayLineResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登录登出等通用API
 */
public interface CommonAction {
    /**
     * 获取验证码
     *
     * @param request 参数
     * @return 验证码信息
     */
    @POST("api/common/getsmscode")
    Call<SmsCodeResponse> getSMSCode(@Body GetSmsCodeRequest request);

    /**
     * 重置密码
     *
     * @param request 重置密码请求参数
     * @return 重置密码结果
     */
    @POST("api/common/findpwd")
    Call<BaseNetResponse> findPWD(@Body ResetPwdRequest request);

    /**
     * 验证验证码
     *
     * @param request 验证验证码请求参数
     * @return 验证验证码结果
     */
    @POST("api/common/validsmscode")
    Call<BaseNetResponse> validSMSCode(@Body ValidSmsCodeRequest request);

    /**
     * 注册经纪人
     *
     * @param request 注册经纪人参数
     * @return 注册成功或失败结果
     */
    @POST("api/common/reg")
    Call<BaseNetResponse> reg(@Body RegRequest request);

    /**
     * 登陆
     */
    @POST("api/common/loginforjjr")
    Call<LoginResponse> login(@Body LoginRequest request);

    /**
     * 登出
     * @param request 签名
     */
    @POST("api/common/logout")
    Call<BaseNetResponse> logout(@Body LogoutRequest request);

    /**
     * 获取城市列表
     */
    @POST("api/common/getcities")
    Call<GetCitiesResponse> getCities(@Body BaseNetRequest request);

    /**
     * 获取城市版本等信息
     */
    @POST("api/common/getversion")
    Call<GetVersionResponse> getVersion(@Body GetVersionRequest request);

    /**
     * 获取区域
     */
    @POST("api/common/getregions")
    Call<GetRegionsResponse> getRegions(@Body GetRegionsRequest request);
    /**
     * 获取板块
     */
    @POST("api/common/getboards")
    Call<GetBoardsResponse> getBoards(@Body GetBoardsRequest request);

    /**
     * 获取房型
     */
    @POST("api/common/getroomtypes")
    Call<GetRoomTypesResponse> getRoomTypes(@Body GetRoomTypesRequest request);

    /**
     * 地铁线路列表
     */
    @POST("api/subway/getlines")
    Call<SubWayLineResponse> getLines(@Body SubwayLineRequest request);

    /**
     * 设置用户的pushID
     * @param request 签名
     */
    @POST("http://message.agency.example/messageUser/saveOrUpdate")
    Call<BaseJavaResponse> updateRegId(@Body PushIdRequest request);

    /**
     * 获取数据版本信息
     */
    @POST("api/common/getdataversion")
    Call<DataVersionResponse> getDataVersion(@Body BaseNetRequest request);


    /**
     * 地铁线路
     */
    @POST("api/subway/getlinebyid")
    Call<SingleSubwayLineResponse> getLineById(@Body SubwayLineRequest request);

    /**
     * 保存app反馈信息
     */
    @POST("api/common/savefeedback")
    Call<BaseNetResponse> saveFeedback(@Body FeedbackRequest request);

    /**
     * 保存经纪人事件埋点
     */
    @POST("api/common/savebrokereventtracking")
    Call<BaseNetResponse> saveBrokerEventTracking(@Body BrokerEventTrackingRequest request);
}
