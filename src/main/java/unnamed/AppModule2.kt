/*
 * Supplies the network service interfaces, each created by ApiClient.createService from that
 * interface's class. FragmentComponent lists it as its module, and BasePresenter builds that
 * component with a new instance for every presenter. The providers have no scope annotation, so
 * Dagger calls them again on each injection request; whether a service object is reused is decided
 * inside ApiClient.
 */
package unnamed

import dagger.Module
import dagger.Provides

@Module
open class AppModule2 {
    @Provides
    fun provideCommonApi(): CommonApi {
        return ApiClient.createService(CommonApi::class.java)
    }

    @Provides
    fun providePropertyDetailApi(): PropertyDetailApi{
        return ApiClient.createService(PropertyDetailApi::class.java)
    }

    @Provides
    fun provideHouseListApi(): HouseListApi {
        return ApiClient.createService(HouseListApi::class.java)
    }

    @Provides
    fun provideApi(): ApiService{
        return ApiClient.createService(ApiService::class.java)
    }

    @Provides
    fun provideAttendanceApi(): AttendanceApi{
        return ApiClient.createService(AttendanceApi::class.java)
    }

    @Provides
    fun providePropertyApi(): PropertyApi {
        return ApiClient.createService(PropertyApi::class.java)
    }

    @Provides
    fun provideInspectionApi(): InspectionApi {
        return ApiClient.createService(InspectionApi::class.java)
    }

    @Provides
    fun provideFollowApi(): FollowApi {
        return ApiClient.createService(FollowApi::class.java)
    }

    @Provides
    fun provideSurveyApi(): SurveyApi {
        return ApiClient.createService(SurveyApi::class.java)
    }

    @Provides
    fun provideMessageRepository(): MessageRepository{
        // MessageRepository is created through ApiClient in the same way as the API interfaces
        // above.
        return ApiClient.createService(MessageRepository::class.java)
    }

    @Provides
    fun providePropertyPhotoApi(): PropertyPhotoApi {
        return ApiClient.createService(PropertyPhotoApi::class.java)
    }

    @Provides
    fun provideMachineApi(): MachineApi{
        return ApiClient.createService(MachineApi::class.java)
    }
}
