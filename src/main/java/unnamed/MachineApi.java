/*
 * Retrofit declarations for device record endpoints: saving a device id as a query parameter,
 * fetching push settings, and posting updated push settings as the request body. Each call returns
 * an RxJava Observable.
 */
package unnamed;

import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.setting.PushSettingBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MachineApi {

    @GET("assistant/v1/machine/save")
    Observable<BaseData<Object>> saveMachine(@Query("deviceId") String deviceId);


    @GET("assistant/v1/wxauth/machine/getMachineByOpenId")
    Observable<BaseData<PushSettingBean>> getMachine();

    @POST("assistant/v1/wxauth/machine/update")
    Observable<BaseData<Object>> updateMachine(@Body PushSettingBean setting);



}
