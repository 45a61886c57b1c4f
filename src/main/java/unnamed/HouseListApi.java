/*
 * Retrofit declarations for the property list screen: district and area lookups for the filters,
 * the property list posted as a request body, the user's personal data and a daily new-property
 * check. Each call returns an RxJava Observable that wraps a BaseData envelope, so no request is
 * sent until something subscribes to it.
 */
package unnamed;

import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.BusinessAreaBean;
import com.welvilia.data.bean.CityAreaBean;
import com.welvilia.data.bean.HouseItem;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.params.HouseListAllParams;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 房源列表Api
 */
public interface HouseListApi {

    /**
     * 筛选列表-获取所有区接口
     * @return
     */
    @GET("assistant/v1/wxauth/common/getAllDistrict")
    Observable<BaseData<List<CityAreaBean>>> getAllDistricts();

    /**
     * 筛选列表-获取区中所有板块接口
     * @param cityAreaUuid
     * @return
     */
    @GET("assistant/v1/wxauth/common/getArea")
    Observable<BaseData<List<BusinessAreaBean>>> getAreas(@Query("districtId") String cityAreaUuid);

    /**
     * 房源列表
     * @param params
     * @return
     */
    @POST("assistant/v1/wxauth/property/list")
    Observable<BaseData<List<HouseItem>>> listHouses(@Body HouseListAllParams params);

    /**
     * 用户数据查询
     * @return
     */
    @GET("assistant/v1/wxauth/index/personData")
    Observable<BaseData<PersonBean>> getPersonData();


    /**
     * Takes no parameters and types its payload as Object, so callers get the daily check's result
     * untyped.
     */
    @GET("assistant/v1/wxauth/property/checkNewAddedPropertyPerDay")
    Observable<BaseData<Object>> checkNewAddedPropertyPerDay();

}
