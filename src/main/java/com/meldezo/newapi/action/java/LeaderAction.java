package com.meldezo.newapi.action.java;

import com.meldezo.model.leader.QuerySubTaskListItem;
import com.meldezo.model.leader.QueryTaskListItem;
import com.meldezo.newapi.base.BaseJavaPageResponse;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.request.leader.QueryHavePictureRequest;
import com.meldezo.newapi.request.leader.QueryImgListRequest;
import com.meldezo.newapi.request.leader.QueryRoomsRequest;
import com.meldezo.newapi.request.leader.QuerySubTaskDetailRequest;
import com.meldezo.newapi.request.leader.QuerySubTaskListRequest;
import com.meldezo.newapi.request.leader.QueryTaskListCountRequest;
import com.meldezo.newapi.request.leader.QueryTaskListRequest;
import com.meldezo.newapi.request.leader.SubTaskAuditRequest;
import com.meldezo.newapi.request.leader.SubmitPictureRequest;
import com.meldezo.newapi.response.leader.QueryHavePictureResponse;
import com.meldezo.newapi.response.leader.QueryImgListResponse;
import com.meldezo.newapi.response.leader.QueryRoomsResponse;
import com.meldezo.newapi.response.leader.QuerySubTaskDetailResponse;
import com.meldezo.newapi.response.leader.QueryTaskListCountResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 领导接口
 */
public interface LeaderAction {
    /**
     * 查询任务列表接口
     */
    @POST("http://api.example/leader/queryTaskList")
    Call<BaseJavaPageResponse<QueryTaskListItem>> queryTaskList(@Body QueryTaskListRequest request);
    /**
     * 查询子任务列表页
     */
    @POST("http://api.example/leader/querySubTaskList")
    Call<BaseJavaPageResponse<QuerySubTaskListItem>> querySubTaskList(@Body QuerySubTaskListRequest request);

    /**
     * 查询子任务详情
     */
    @POST("http://api.example/leader/querySubTaskDetail")
    Call<QuerySubTaskDetailResponse> querySubTaskDetail(@Body QuerySubTaskDetailRequest request);

    /**
     * 子任务审核
     */
    @POST("http://api.example/leader/subTaskAudit")
    Call<BaseJavaResponse> subTaskAudit(@Body SubTaskAuditRequest request);


    /**
     * 是否上传图片
     */
    @POST("http://api.example/leader/queryHavePicture")
    Call<QueryHavePictureResponse> queryHavePicture(@Body QueryHavePictureRequest request);


    /**
     * 查询领导任务列表数目，角标小红点提醒
     */
    @POST("http://api.example/leader/queryTaskListCount")
    Call<QueryTaskListCountResponse> queryTaskListCount(@Body QueryTaskListCountRequest request);

    /**
     * 查询图片列表
     */
    @POST("http://api.example/leader/queryImgList")
    Call<QueryImgListResponse> queryImgList(@Body QueryImgListRequest request);


    /**
     * 查询房源列表
     */
    @POST("http://api.example/leader/queryRooms")
    Call<QueryRoomsResponse> queryRooms(@Body QueryRoomsRequest request);

    /**
     * 提交图片到服务器
     */
    @POST("http://api.example/leader/submitPicture")
    Call<BaseJavaResponse> submitPicture(@Body SubmitPictureRequest request);
}
