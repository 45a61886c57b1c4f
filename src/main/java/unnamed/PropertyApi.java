package unnamed;

import com.welvilia.data.bean.AddHouse;
import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.CheckBlackList;
import com.welvilia.data.bean.EstateBean;
import com.welvilia.data.bean.GetCheckRepeat;
import com.welvilia.data.bean.HousePullList;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.bean.SysField;
import com.welvilia.data.bean.TotalFloorBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 属性相关接口
 */
public interface PropertyApi {
    /**
     * 发布房源
     * @param house
     * @return
     */
    @POST("assistant/v1/wxauth/property/add")
    Observable<BaseData<AddHouse>> addProperty(@Body HouseResourceDetails house);


    /**
     * 获取小区列表
     * @param keyWords 关键字
     * @return
     */
    @GET("assistant/v1/wxauth/common/getEstate")
    Observable<BaseData<EstateBean>> getEstate(@Query("estateName") String keyWords);

    /**
     * 获取楼栋列表
     * @param estateId
     * @return
     */
    @GET("assistant/v1/wxauth/common/getBuilding.json")
    Observable<BaseData<ArrayList<String>>> getBuildings(@Query("openId") String openId,
                                                           @Query("estateId") String estateId);

    /**
     * 房号字典搜索
     * @param buildingName
     * @param estateId
     * @param countU
     * @return
     */
    @GET("assistant/v1/wxauth/common/getEstateRoomNo")
    Observable<BaseData<ArrayList<String>>> getEstateRoomNos(@Query("buildingName") String buildingName,
                                                             @Query("estateId") String estateId,
                                                             @Query("countU") String countU);

    /**
     * 查當前经纪人不正常当前无效房源数
     * @param privy 经纪人id
     * @param tradeStatus 交易状态
     * @param employeeId1 当前用户ID
     * @param propertyId 房源id
     * @return
     */
    @GET("assistant/v1/wxauth/property/checkCountOfUnNormalProperty")
    Observable<BaseData<Boolean>> checkUnNormalPropertyCount(@Query("privy") String privy,
                                                             @Query("tradeStatus") String tradeStatus,
                                                             @Query("employeeId1") String employeeId1,
                                                             @Query("propertyId") String propertyId);

    /**
     * 查重
     * @param rentOrSale
     * @param usageType
     * @param estateName
     * @param buildingName
     * @param unitName
     * @param roomNo
     * @param deptId1
     * @return
     */
    @GET("assistant/v1/wxauth/property/getCheckRepeat")
    Observable<BaseData<GetCheckRepeat>> getCheckRepeat(@Query("tradeStatus") String rentOrSale,
                                                        @Query("tradeType") String usageType,
                                                        @Query("estateName") String estateName,
                                                        @Query("buildingName") String buildingName,
                                                        @Query("unitName") String unitName,
                                                        @Query("roomNo") String roomNo,
                                                        @Query("deptId1") String deptId1);

    /**
     * 新增房源推荐查重
     * @param employeeId1
     * @param recommend
     * @param propertyUuid
     * @return
     */
    @GET("assistant/v1/wxauth/property/checkNewAddPropertyRecommend")
    Observable<BaseData<Boolean>> checkNewAddPropertyRecommend(@Query("employeeId1") String employeeId1,
                                                               @Query("recommend") boolean recommend,
                                                               @Query("propertyId") String propertyUuid);

    /**
     *  房源字段配置信息
     * @return
     */
    @GET("assistant/v1/wxauth/common/getPropertySysField")
    Observable<BaseData<List<SysField>>> getPropertySysFields();

    /**
     * 更新房源
     * @param houseResourceDetails
     * @return
     */
    @PUT("assistant/v1/wxauth/property/newUpdateProperty")
    Observable<BaseData<Object>> updateProperty(@Body HouseResourceDetails houseResourceDetails);

    /**
     * 查询房源系统配置
     * @return
     */
    @GET("assistant/v1/wxauth/common/getPropertySystemConfig")
    Observable<BaseData<HousePullList>> getPropertySystemConfig();

    /**
     * 检查黑名单
     * @param phone 电话
     * @return
     */
    @GET("assistant/v1/wxauth/common/checkBlackList")
    Observable<BaseData<CheckBlackList>> checkBlackList(@Query("phone") String phone);

    /**
     * 获取总楼层
     * @param building 楼栋
     * @param estateUuid 小区id
     * @return
     */
    @GET("assistant/v1/wxauth/common/getTotalFloor")
    Observable<BaseData<TotalFloorBean>> getTotalFloor(@Query("buildingName") String building, @Query("estateId") String estateUuid);
}
