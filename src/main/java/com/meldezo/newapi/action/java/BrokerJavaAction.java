/*
 * Declares a Retrofit service for broker sub-task work, so every method builds an unexecuted Call
 * that posts its request object as the body to a fixed absolute URL. The body is serialized by the
 * Retrofit instance's converter, and the reply is parsed into the endpoint's response type. The
 * calls cover counting, listing and detailing sub-tasks, submitting a sub-task or its audit,
 * querying rooms, querying images and submitting rooms. Nothing goes over the network until the
 * caller executes or enqueues the returned Call.
 */
package com.meldezo.newapi.action.java;

import com.meldezo.newapi.request.broker.QueryAllRoomsResponse;
import com.meldezo.newapi.request.broker.QueryImgListRequest;
import com.meldezo.newapi.request.broker.QueryRoomsRequest;
import com.meldezo.newapi.request.broker.QuerySubTaskDetailRequest;
import com.meldezo.newapi.request.broker.QuerySubTaskListCountRequest;
import com.meldezo.newapi.request.broker.QuerySubTaskListRequest;
import com.meldezo.newapi.request.broker.SubmitRoomsRequest;
import com.meldezo.newapi.request.broker.SubmitSubTaskAuditRequest;
import com.meldezo.newapi.request.broker.SubmitSubTaskRequest;
import com.meldezo.newapi.response.broker.QueryImgListResponse;
import com.meldezo.newapi.response.broker.QueryRoomsResponse;
import com.meldezo.newapi.response.broker.QuerySubTaskDetailResponse;
import com.meldezo.newapi.response.broker.QuerySubTaskListCountResponse;
import com.meldezo.newapi.response.broker.QuerySubTaskListResponse;
import com.meldezo.newapi.response.broker.SubmitRoomsResponse;
import com.meldezo.newapi.response.broker.SubmitSubTaskAuditResponse;
import com.meldezo.newapi.response.broker.SubmitSubTaskResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrokerJavaAction {
    /**
     * Returns only the count for the sub-task list, so the list itself must be fetched with
     * getQuerySubTaskList.
     */
    @POST("http://api.example/broker/querySubTaskListCount")
    Call<QuerySubTaskListCountResponse> getQuerySubTaskListCount(@Body QuerySubTaskListCountRequest request);

    @POST("http://api.example/broker/querySubTaskList")
    Call<QuerySubTaskListResponse> getQuerySubTaskList(@Body QuerySubTaskListRequest request);

    @POST("http://api.example/broker/querySubTaskDetail")
    Call<QuerySubTaskDetailResponse> getQuerySubTaskDetail(@Body QuerySubTaskDetailRequest request);

    @POST("http://api.example/broker/submitSubTaskAudit")
    Call<SubmitSubTaskAuditResponse> getSubmitSubTaskAudit(@Body SubmitSubTaskAuditRequest request);

    @POST("http://api.example/broker/submitSubTask")
    Call<SubmitSubTaskResponse> getSubmitSubTask(@Body SubmitSubTaskRequest request);

    @POST("http://api.example/broker/queryRooms")
    Call<QueryRoomsResponse> getQueryRooms(@Body QueryRoomsRequest request);

    /**
     * Takes the same request type as getQueryRooms but posts to the all-rooms endpoint and parses
     * the reply into a different response type.
     */
    @POST("http://api.example/broker/queryAllRooms")
    Call<QueryAllRoomsResponse> getQueryAllRooms(@Body QueryRoomsRequest request);

    @POST("http://api.example/broker/queryImgList")
    Call<QueryImgListResponse> getQeryImgList(@Body QueryImgListRequest request);

    @POST("http://api.example/broker/submitRooms")
    Call<SubmitRoomsResponse> getSubmitRooms(@Body SubmitRoomsRequest request);
}
