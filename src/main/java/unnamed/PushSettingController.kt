/*
 * Passes the device ID and push settings to the injected MachineApi through the inherited
 * subscribe. It returns each Subscription so the caller can cancel the request.
 */
package unnamed

import com.welvilia.data.bean.setting.PushSettingBean
import javax.inject.Inject
import rx.Subscription

class PushSettingController @Inject
constructor() : BasePresenter() {

    // Set only by inject(), so every method here depends on that call having run first.
    @Inject
    lateinit var pushService: MachineApi

    override fun inject() {
        component.inject(this)
    }

    fun savePushDevice(deviceId: String, dataProvider: ResponseCallback<Any>): Subscription {
        return subscribe(pushService.saveMachine(deviceId), dataProvider)
    }

    fun getPushSetting(dataProvider: ResponseCallback<PushSettingBean>): Subscription {
        return subscribe(pushService.machine, dataProvider)
    }

    fun updatePushSetting(pushSettingBean: PushSettingBean, dataProvider: ResponseCallback<Any>): Subscription {
        return subscribe(pushService.updateMachine(pushSettingBean), dataProvider)
    }
}
