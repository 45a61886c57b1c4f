package unnamed;

import com.welvilia.data.bean.AttendanceRequest;
import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.CheckBean;
import com.welvilia.data.bean.SignCheckType;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 考勤相关接口
 */
public interface AttendanceApi {
    /**
     * 获取考勤打卡时间
     * @return
     */
    @GET("assistant/v1/wxauth/kq/getWorkTime")
    Observable<BaseData<CheckBean>> getWorkTime();

    /**
     * 添加考勤
     * @param request
     * @return
     */
    @POST("assistant/v1/wxauth/kq/addNewAttendance")
    Observable<BaseData<Integer>> addAttendance(@Body AttendanceRequest request);

    /**
     * 上传考勤图片
     * @return
     */
    @Multipart
    @POST("assistant/v1/wxauth/kq/uploadPhoto")
    Observable<BaseData<String>> uploadAttendancePhoto(@Part MultipartBody.Part imageUrl);

    /**
     * 获取考勤类型列表
     * @return
     */
    @GET("assistant/v1/wxauth/kq/getAttendanceTypeList")
    Observable<BaseData<List<SignCheckType>>> getAttendanceTypes();
}
