/*
 * Injects the eight listed targets with AppModule2's API services. BasePresenter builds a new
 * instance for every presenter, so the Singleton scope is not shared between presenters.
 */
package unnamed

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule2::class])
interface FragmentComponent {

    fun inject(target : ManagementDataLoader)
    fun inject(target : HouseListPresenter)
    fun inject(target : HouseResourcePresenter)
    fun inject(target : DetailMembers)
    fun inject(target : ListMembers)
    fun inject(target : PushSettingController)
    fun inject(target : AccountMembers)
    fun inject(target : SimpleInjectedFragment)

}
