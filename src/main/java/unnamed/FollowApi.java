package unnamed;

import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.CommonLanguageTypeBean;
import com.welvilia.data.bean.FollowContentBean;
import com.welvilia.data.bean.FollowTypeBean;
import com.welvilia.data.bean.WriteFollowRequest;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 跟进相关接口
 */

public interface FollowApi {
    /**
     * 获取跟进类型列表
     * @return
     */
    @GET("assistant/v1/wxauth/follow/getFollowType")
    Observable<BaseData<List<FollowTypeBean>>> getFollowTypeList();

    /**
     * 写跟进
     * @param followBean
     * @return
     */
    @POST("assistant/v1/wxauth/follow/writeFollow")
    Observable<BaseData<Object>> writeFollow(@Body WriteFollowRequest followBean);

    /**
     * 根据配置名称获取列表
     * @param configName 配置名称
     * @return
     */
    @GET("assistant/v1/wxauth/common/getListByConfigName")
    Observable<BaseData<List<CommonLanguageTypeBean>>> getListByConfigName(@Query("configName") String configName);

    /**
     * 获取常用语
     * @param followType 类型
     * @param configId 配置id
     * @return
     */
    @GET("assistant/v1/wxauth/common/getFollowPhraseList")
    Observable<BaseData<List<FollowContentBean>>> getFollowPhrases(@Query("type") String followType,
                                                                   @Query("configId") String configId);
}
