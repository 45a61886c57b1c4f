package com.meldezo.newapi.action;

import com.meldezo.newapi.request.org.GetStoreListMapModel;
import com.meldezo.newapi.request.org.GetStoreListModel;
import com.meldezo.newapi.request.org.StoreQueryTipsModel;
import com.meldezo.newapi.response.org.StoreListResult;
import com.meldezo.newapi.response.org.StoreQueryTipsResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :互助互享相关接口
 */

public interface OrgAction{
    /**
     * 获取门店列表
     *
     * @param request
     */
    @POST("api/org/getstorelist")
    Call<StoreListResult> getOrgStoreList(@Body GetStoreListModel request);

    /**
     * 获取门店列表+人员列表
     *
     * @param request
     */
    @POST("api/org/getstorelistmap")
    Call<StoreListResult> getOrgGetStoreListMap(@Body GetStoreListMapModel request);

    /**
     * 搜索双方门店名称和更门店下人员，返回数量
     *
     * @param request
     */
    @POST("api/org/storequerytips")
    Call<StoreQueryTipsResult> getOrgBrokerQueryTips(@Body StoreQueryTipsModel request);
}
