/*
 * Injects the application and PersonHolder; its builder must be given an AppModule built around an
 * activity.
 */
package unnamed

import com.welvilia.assistant.view.AssistantApplication

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppModuleComponent {

    fun inject(target : AssistantApplication)
    fun inject(target : PersonHolder)

}
