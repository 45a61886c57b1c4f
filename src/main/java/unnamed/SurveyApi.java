package unnamed;

import com.welvilia.data.bean.AddCheckBean;
import com.welvilia.data.bean.AddSurveyBean;
import com.welvilia.data.bean.AddSurveyRequest;
import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.SurveyDetailBean;
import com.welvilia.data.bean.SurveyItemBean;
import com.welvilia.data.bean.UpdateRequest;
import com.welvilia.data.bean.UploadImageBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Survey endpoints. Boxed Long ids go out as query parameters. Retrofit skips a null query value,
 * so a null id sends the request without that parameter rather than failing locally.
 * deleteSurveyPhoto sends its photo id as photoId, and submitComment sends taskType as type and
 * busType as module. Updates use POST, not PUT, and return the same AddSurveyBean as add.
 */
public interface SurveyApi {

    /**
     * 添加实勘
     * @param request
     * @return
     */
    @POST("assistant/v1/wxauth/survey/add")
    Observable<BaseData<AddSurveyBean>> addSurvey(@Body AddSurveyRequest request);

    /**
     * 修改实勘
     * @param request
     * @return
     */
    @POST("assistant/v1/wxauth/survey/update")
    Observable<BaseData<AddSurveyBean>> updateSurvey(@Body UpdateRequest request);

    /**
     * 获取实勘列表
     * @param propertyId 房源ID
     * @return
     */
    @GET("assistant/v1/wxauth/survey/getList")
    Observable<BaseData<List<SurveyItemBean>>> getSurveys(@Query("propertyId") Long propertyId);

    /**
     * 上传实勘图片
     * @param categoryId
     * @param surveyId
     * @param content
     * @return
     */
    @Multipart
    @POST("assistant/v1/wxauth/surveyPhoto/upload")
    Observable<BaseData<UploadImageBean>> uploadSurveyPhoto(@Query("photoCategoryId") Long categoryId,
                                                            @Query("businessId") Long surveyId,
                                                            @Part MultipartBody.Part content);

    /**
     * 删除实勘图片
     * @param photoId
     * @return
     */
    @DELETE("assistant/v1/wxauth/surveyPhoto/delete")
    Observable<BaseData<Object>> deleteSurveyPhoto(@Query("photoId") Long photoId);

    /**
     * 获取实勘详情
     * @param surveyId
     * @return
     */
    @GET("assistant/v1/wxauth/survey/get")
    Observable<BaseData<SurveyDetailBean>> getSurvey(@Query("surveyId") Long surveyId);

    /**
     * 准备新建实勘
     * @param propertyId
     * @return
     */
    @GET("assistant/v1/wxauth/survey/addCheck")
    Observable<BaseData<AddCheckBean>> checkAddSurvey(@Query("propertyId") Long propertyId);

    /**
     * 提交审批
     * @param taskId
     * @param procInstId
     * @param message
     * @param taskType
     * @param busType
     * @return
     */
    @GET("assistant/v1/wxauth/workFlow/ajaxCommentEntity")
    Observable<BaseData<Object>> submitComment(@Query("taskId") String taskId,
                                               @Query("procInstId") String procInstId,
                                               @Query("message") String message,
                                               @Query("type") String taskType,
                                               @Query("module") String busType);
}
