package com.meldezo.newapi.action;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.customer.AddCustomerFollowRequest;
import com.meldezo.newapi.request.customer.AddCustomerRequest;
import com.meldezo.newapi.request.customer.EditCustomerRequest;
import com.meldezo.newapi.request.customer.GetCallLogListRequest;
import com.meldezo.newapi.request.customer.GetCustomerDetailRequest;
import com.meldezo.newapi.request.customer.GetCustomerFollowListRequest;
import com.meldezo.newapi.request.customer.GetCustomerListRequest;
import com.meldezo.newapi.response.customer.AddCustomerResponse;
import com.meldezo.newapi.response.customer.CallLogListResponse;
import com.meldezo.newapi.response.customer.GetCustomerDetailResponse;
import com.meldezo.newapi.response.customer.GetCustomerFollowListResponse;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :定义客源相关的业务接口
 */

public interface CustomerAction {

    /**
     * 获取客源列表
     *
     * @param request
     */
    @POST("api/customer/getcustomerlist")
    Call<GetCustomerListResponse> getCustomerList(@Body GetCustomerListRequest request);

    /**
     * 客源详情
     *
     * @param request
     */
    @POST("api/customer/getcustomerdetail")
    Call<GetCustomerDetailResponse> getCustomerDetail(@Body GetCustomerDetailRequest request);

    /**
     * 沟通记录
     *
     * @param request
     */
    @POST("api/customer/getcustomerfollowlist")
    Call<GetCustomerFollowListResponse> getCustomerFollowList(@Body GetCustomerFollowListRequest request);

    /**
     * 通话记录
     *
     * @param request
     */
    @POST("api/customer/getcallloglist")
    Call<CallLogListResponse> getCallLogList(@Body GetCallLogListRequest request);

    /**
     * 新增客源
     *
     * @param request
     */
    @POST("api/customer/savecustomer")
    Call<AddCustomerResponse> addCustomer(@Body AddCustomerRequest request);

    /**
     * 编辑客源
     *
     * @param request
     */
    @POST("api/customer/editcustomer")
    Call<BaseNetResponse> editCustomer(@Body EditCustomerRequest request);

    /**
     * 添加沟通记录
     *
     * @param request
     */
    @POST("api/customer/addcustomerfollow")
    Call<BaseNetResponse> addCustomerFollow(@Body AddCustomerFollowRequest request);

}
