/*
 * Declares a Retrofit service for contract and sales-control data: deal dates, task counts,
 * missed-deal reasons, updating signing info, and listing or detailing sales records. All calls
 * but one post a request body to a fixed absolute URL. listMissReason is a parameterless GET, so
 * it carries no BaseJavaRequest fields such as city or sign. listContractData returns the shared
 * paged wrapper, so its items and total are read through BaseJavaPageResponse rather than a
 * dedicated response class.
 */
package com.meldezo.newapi.action.java;

import com.meldezo.model.contract.ListContractDataItem;
import com.meldezo.newapi.base.BaseJavaPageResponse;
import com.meldezo.newapi.request.contract.DetailContractDataRequest;
import com.meldezo.newapi.request.contract.ListContractDataRequest;
import com.meldezo.newapi.request.contract.ListDateRequest;
import com.meldezo.newapi.request.contract.TaskCountRequest;
import com.meldezo.newapi.request.contract.UpdateContractDataRequest;
import com.meldezo.newapi.response.contract.DetailContractDataResponse;
import com.meldezo.newapi.response.contract.ListDateResponse;
import com.meldezo.newapi.response.contract.ListMissReasonResponse;
import com.meldezo.newapi.response.contract.TaskCountResponse;
import com.meldezo.newapi.response.contract.UpdateContractDataResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each method only builds a Call, and the request runs when the caller executes or enqueues it.
 */
public interface ContractAction {
    /**
     * 成交时间接口  listDate
     */
    @POST("http://api.example/contract/listDate")
    Call<ListDateResponse> listDate(@Body ListDateRequest request);

    /**
     * 销控任务列表  taskCount
     */
    @POST("http://api.example/contract/taskCount")
    Call<TaskCountResponse> taskCount(@Body TaskCountRequest request);

    /**
     * 销控未成交原因接口  listMissReason
     */
    @GET("http://api.example/missReason/listMissReason")
    Call<ListMissReasonResponse> listMissReason();

    /**
     * 更新签约信息  updateContractData
     */
    @POST("http://api.example/contract/updateContractData")
    Call<UpdateContractDataResponse> updateContractData(@Body UpdateContractDataRequest request);

    /**
     * 销售数据列表接口  listContractData
     */
    @POST("http://api.example/contract/listContractData")
    Call<BaseJavaPageResponse<ListContractDataItem>> listContractData(@Body ListContractDataRequest request);

    /**
     * 销售数据详情  detailContractData
     */
    @POST("http://api.example/contract/detailContractData")
    Call<DetailContractDataResponse> detailContractData(@Body DetailContractDataRequest request);

}
