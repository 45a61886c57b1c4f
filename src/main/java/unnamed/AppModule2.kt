package unnamed

import dagger.Module
import dagger.Provides

/**
 * The class is open, so a subclass instance can be passed to appModule2() to replace providers.
 */
@Module
open class AppModule2 {
    /**
     * None of these providers is scoped, so ApiClient.createService runs on every injection.
     * Dagger keys bindings by return type, so each type may have only one provider here.
     */
    @Provides
    fun getComService(): ConfigRepository {
        return ApiClient.createService(ConfigRepository::class.java)
    }

    @Provides
    fun getDetailsService(): PropertyDetailApi{
        return ApiClient.createService(PropertyDetailApi::class.java)
    }

    @Provides
    fun getListService(): Presenter {
        return ApiClient.createService(Presenter::class.java)
    }

    @Provides
    fun getPageService(): PageService{
        return ApiClient.createService(PageService::class.java)
    }

    @Provides
    fun getCheckService(): ResourceProvider{
        return ApiClient.createService(ResourceProvider::class.java)
    }

    @Provides
    fun getHouseService(): PropertyApi {
        return ApiClient.createService(PropertyApi::class.java)
    }

    @Provides
    fun getSeeService(): TouristService {
        return ApiClient.createService(TouristService::class.java)
    }

    @Provides
    fun getFollowService(): FollowService {
        return ApiClient.createService(FollowService::class.java)
    }

    @Provides
    fun getSurveyService(): SurveyService {
        return ApiClient.createService(SurveyService::class.java)
    }

    @Provides
    fun getUserInfoService(): HelperService{
        return ApiClient.createService(HelperService::class.java)
    }

    @Provides
    fun getFileService(): PropertyPhotoApi {
        return ApiClient.createService(PropertyPhotoApi::class.java)
    }

    @Provides
    fun getPushService(): HelperDependency{
        return ApiClient.createService(HelperDependency::class.java)
    }
}
