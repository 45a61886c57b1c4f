/*
 * Declares a Dagger component with no modules whose inject methods fill the injected members of
 * the six listed activities. Everything these activities inject must therefore come from
 * constructors Dagger can build without a module.
 */
package unnamed

import com.welvilia.assistant.view.housedetails.HouseDetailActivity
import com.welvilia.assistant.view.housedetails.UploadPhotoActivity
import com.welvilia.assistant.view.settings.PushSettingActivity
import com.welvilia.assistant.view.signcheck.SignCheckActivity
import com.welvilia.assistant.view.writefollow.CommonLanguageActivity
import com.welvilia.assistant.view.writefollow.WriteFollowActivity

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [])
interface AppComponent {

    fun inject(target : HouseDetailActivity)
    fun inject(target : UploadPhotoActivity)
    fun inject(target : PushSettingActivity)
    fun inject(target : SignCheckActivity)
    fun inject(target : CommonLanguageActivity)
    fun inject(target : WriteFollowActivity)
}
