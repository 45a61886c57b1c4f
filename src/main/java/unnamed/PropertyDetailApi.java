package unnamed;

import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.BookMarkSet;
import com.welvilia.data.bean.BusinessBackRequest;
import com.welvilia.data.bean.FollowBody;
import com.welvilia.data.bean.FollowType;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HouseOwnerList;
import com.welvilia.data.bean.HousePhoto;
import com.welvilia.data.bean.PropertyVR;
import com.welvilia.data.bean.ReturnCallBean;
import com.welvilia.data.bean.ReturnCallList;
import com.welvilia.data.bean.ShareInfoBean;
import com.welvilia.data.bean.SingleHouseOwner;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 房源详情Api
 */
public interface PropertyDetailApi {
    /**
     * 查询跟进类型
     * @return
     */
    @GET("assistant/v1/wxauth/follow/getFollowType")
    Observable<BaseData<List<FollowType>>> getFollowTypes();

    /**
     * 保存书签
     * @param books
     * @return
     */
    @POST("assistant/v1/wxauth/property/userBookmarkSet")
    Observable<BaseData<Object>> saveBookmarkSet(@Body BookMarkSet books);

    /**
     * 回拨拨号
     * @param body
     * @return
     */
    @POST("assistant/v1/wxauth/contact/callBackDial")
    Observable<BaseData<ReturnCallBean>> callBackDial(@Body BusinessBackRequest body);

    /**
     * 查看业主，需要房源uuid
     * @param houseUuid
     * @return
     */
    @GET("assistant/v1/wxauth/property/seeOwner")
    Observable<BaseData<HouseOwnerList>> getOwners(@Query("propertyUuid") String houseUuid);

    /**
     * 写房源跟进
     * @param followBodyBean
     * @return
     */
    @POST("assistant/v1/wxauth/follow/writePropertyFollow")
    Observable<BaseData<Object>> writePropertyFollow(@Body FollowBody followBodyBean);

    /**
     * 验证是否更新
     * @return
     */
    @GET("assistant/v1/wxauth/property/updateCheck")
    Observable<BaseData<Boolean>> checkUpdate(@Query("openId") String openId,
                                                  @Query("deptId") String deptId,
                                                  @Query("empId") String empId,
                                                  @Query("usageType") String usageType);

    /**
     * 获取房源详情
     * @param id
     * @return
     */
    @GET("assistant/v1/wxauth/property/detailById")
    Observable<BaseData<HouseDetailsBean>> getPropertyDetail(@Query("propertyId") Long id);


    /**
     * 获取房源VR图
     * @param id
     * @return
     */
    @GET("assistant/v1/wxauth/property/getPropertyVR")
    Observable<BaseData<PropertyVR>> getPropertyVr(@Query("propertyId") Long id);

    /**
     * 删除房源
     * @param propertyId 房源id
     * @param deptId1 部门id
     * @param employeeId1 经纪人id
     * @return
     */
    @DELETE("assistant/v1/wxauth/property/deleteProperty")
    Observable<BaseData<Object>> deleteProperty(@Query("propertyId") Long propertyId ,
                                                @Query("deptId1") Long deptId1 ,
                                                @Query("employeeId1") Long employeeId1);

    /**
     * 获取分享相关信息
     * @param propertyId id
     * @param uuid uuid
     * @return
     */
    @GET("assistant/v1/wxauth/property/getShareUrlByUuid")
    Observable<BaseData<ShareInfoBean>> getShareInfo(@Query("propertyId") Long propertyId ,
                                                  @Query("propertyUuid") String uuid);


    /**
     * 获取房源相册
     * @param propertyUuid
     * @return
     */
    @GET("assistant/v1/wxauth/property/getPhotoList")
    Observable<BaseData<List<HousePhoto>>> getPhotoList(@Query("propertyUuid") String propertyUuid);


    /**
     * 获取回拨电话列表
     * @return
     */
    @GET("assistant/v1/wxauth/contact/checkCallBackPhone")
    Observable<BaseData<ReturnCallList>> checkCallBackPhone();

    /**
     * 业务电话拨打
     * @return
     */
    @POST("assistant/v1/wxauth/contact/businessCallDial")
    Observable<BaseData<ReturnCallBean>> businessCallDial(@Body BusinessBackRequest body);

    /**
     * 更新房源跟进
     * @param propertyId
     * @param content
     * @return
     */
    @GET("assistant/v1/wxauth/follow/updatePropertyFollow")
    Observable<BaseData<Object>> updatePropertyFollow(@Query("propertyId") Long propertyId,
                                                      @Query("contents") String content);

    /**
     * 检查是否收藏
     * @param propertyId
     * @return
     */
    @GET("assistant/v1/wxauth/property/hasFavorite")
    Observable<BaseData<List<Long>>> hasFavorite(@Query("propertyId") Long propertyId);

    /**
     * 获取联系人电话
     * @param uuid
     * @return
     */
    @GET("assistant/v1/wxauth/contact/getContactPhone")
    Observable<BaseData<SingleHouseOwner>> getContactPhone(@Query("contactUuid") String uuid);

}
