/*
 * Retrofit multipart upload of property photos, returning a list of UploadPhotoResult inside a
 * BaseData envelope.
 */
package unnamed;

import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.UploadPhotoResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each category id goes out as a repeated categorys query value, and each map entry becomes a
 * multipart part named by its key; unlike the other upload paths here, this one starts with zuul.
 */
public interface PropertyPhotoApi {
/**
 * 批量保存拍照图片
 * @param categorys
 * @param propertyId
 * @param file
 * @return
 */
@Multipart
@POST("zuul/assistant/v1/wxauth/property/uploadPhoto")
Observable<BaseData<List<UploadPhotoResult>>> uploadPhotos(@Query("categorys") List<Long> categorys,
                                                           @Query("propertyUuid") String propertyId,
                                                           @PartMap Map<String, RequestBody> file);

}
