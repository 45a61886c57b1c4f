/*
 * Two Retrofit POST endpoints under api/common, each taking only a BaseNetRequest;
 * ApiCache.getCalculatorAction supplies the cached proxy.
 */
package com.meldezo.newapi.action;

import com.meldezo.model.calculator.AgencyFeeRateResult;
import com.meldezo.model.calculator.BorrowRateResultBean;
import com.meldezo.newapi.base.BaseNetRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The response types come from model.calculator, not from newapi.response.
 */
public interface CalculatorAction {
    /**
     * 获取当前城市下的agencyFee
     */
    @POST("api/common/getagencyfee")
    Call<AgencyFeeRateResult> getAgencyFee(@Body BaseNetRequest request);


    /**
     * 获取当前城市下的利率
     */
    @POST("api/common/getrates")
    Call<BorrowRateResultBean> getRates(@Body BaseNetRequest request);
}
