/*
 * Provides the context of the application passed in, and a new PushSettingController on every
 * injection request.
 */
package unnamed

import android.content.Context

import com.welvilia.assistant.view.AssistantApplication

import dagger.Module
import dagger.Provides

@Module
class AppModuleDependency(private val mApplication: AssistantApplication) {

    @Provides
    fun provideContext(): Context {
        return mApplication.applicationContext
    }

    @Provides
    fun providePushSettingController(): PushSettingController{
        return PushSettingController()
    }
}
