package com.meldezo.newapi.action;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.message.BindRequest;
import com.meldezo.newapi.request.message.GetMsgRequest;
import com.meldezo.newapi.request.message.GetSessionInfoRequest;
import com.meldezo.newapi.request.message.GetUnreadRequest;
import com.meldezo.newapi.request.message.SendHouseRequest;
import com.meldezo.newapi.request.message.SendMsgRequest;
import com.meldezo.newapi.response.message.MsgListResponse;
import com.meldezo.newapi.response.message.SendDescriptionResponse;
import com.meldezo.newapi.response.message.SendMsgResponse;
import com.meldezo.newapi.response.message.SessionInfoResponse;
import com.meldezo.newapi.response.message.UnreadResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :定义消息相关接口
 */

public interface MessageAction {

    /**
     * 发送消息
     *
     * @param request
     */
    @POST("api/msg/senddescription")
    Call<SendDescriptionResponse> sendDescription(@Body SendMsgRequest request);

    /**
     * 发送房源消息
     *
     * @param request
     */
    @POST("api/msg/sendhouse")
    Call<SendMsgResponse> sendHouse(@Body SendHouseRequest request);

    /**
     * 获取消息列表
     *
     * @param request
     */
    @POST("api/msg/getmessage")
    Call<MsgListResponse> getMessage(@Body GetMsgRequest request);

    /**
     * 获取消息的未读条数
     *
     * @param request
     */
    @POST("api/msg/getunreadcount")
    Call<UnreadResponse> getUnreadCount(@Body GetUnreadRequest request);

    /**
     * 标记消息已读
     *
     * @param request
     */
    @POST("api/msg/messagesetread")
    Call<SessionInfoResponse> setRead(@Body GetSessionInfoRequest request);

    /**
     * 消息绑定操作
     *
     * @param request
     */
    @POST("api/msg/bind")
    Call<BaseNetResponse> bind(@Body BindRequest request);

    /**
     * 获取会话信息
     *
     * @param request
     */
    @POST("api/msg/getsessioninfo")
    Call<SessionInfoResponse> getSessionInfo(@Body GetSessionInfoRequest request);
}
