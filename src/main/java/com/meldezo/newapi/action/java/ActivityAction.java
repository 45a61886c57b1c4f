package com.meldezo.newapi.action.java;

import com.meldezo.model.activity.ListActivity;
import com.meldezo.newapi.base.BaseJavaPageResponse;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.request.activity.GetAuthorityRequest;
import com.meldezo.newapi.request.activity.ListActivityRequest;
import com.meldezo.newapi.request.activity.UploadActivityHouseRequest;
import com.meldezo.newapi.response.activity.GetAuthorityResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 活动相关
 */
public interface ActivityAction {
    /**
     * 查询活动列表
     */
    @POST("http://api.example/activity/listActivity")
    Call<BaseJavaPageResponse<ListActivity>> listActivity(@Body ListActivityRequest request);

    /**
     * 上传经纪人拟参加活动的房源
     */
    @POST("http://api.example/activity/uploadActivityHouse")
    Call<BaseJavaResponse> uploadActivityHouse(@Body UploadActivityHouseRequest request);

    /**
     * 获取经纪人权限范围
     */
    @POST("http://api.example/activity/getAuthority")
    Call<GetAuthorityResponse> getAuthority(@Body GetAuthorityRequest request);
}
