package unnamed

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule2::class])
interface FragmentComponent {

    fun inject(target : DataLoader)
    fun inject(target : Target2)
    fun inject(target : HouseResourcePresenter)
    fun inject(target : CallCenterController)
    fun inject(target : RequestHelper)
    fun inject(target : Helper)
    fun inject(target : SurveyController)
    fun inject(target : TouristsController)

}
