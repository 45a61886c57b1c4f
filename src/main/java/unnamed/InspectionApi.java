package unnamed;

import com.welvilia.data.bean.AddSubmitBean;
import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.PropertySubmitBean;
import com.welvilia.data.bean.RelevantHouseList;
import com.welvilia.data.bean.TouristsBeanList;
import com.welvilia.data.bean.TouristsSubmitBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Function: 带看接口
 */

public interface InspectionApi {
    /**
     * 提交带看
     * @return
     */
    @POST("assistant/v1/wxauth/inspection/add")
    Observable<BaseData<String>> addInspection(@Body AddSubmitBean body);

    /**
     * 获取带看房源列表
     * @return
     */
    @POST("assistant/v1/wxauth/property/list")
    Observable<BaseData<List<RelevantHouseList>>> listRelevantHouses(@Body PropertySubmitBean body);

    /**
     * 获取带看客源列表
     * @return
     */
    @POST("assistant/v1/wxauth/customer/list")
    Observable<BaseData<List<TouristsBeanList>>> listTourists(@Body TouristsSubmitBean body);

    /**
     * 获取经营地址
     * @param managementOption
     * @return
     */
    @GET("assistant/v1/wxauth/common/getMgtOption")
    Observable<BaseData<String>> getManagementOptionText(@Query("managementOption") String managementOption);
}
