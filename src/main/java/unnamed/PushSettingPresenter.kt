/*
 * Loads the push-notification switches and saves each change, putting the old value back when the
 * save fails. pushSettings is a fixed instance that is updated field by field. pendingSettings is
 * the object sent to the server, and savedSettings holds the values from before the current
 * toggle. Each toggle writes the old value into savedSettings, flips pendingSettings and calls
 * savePush with a code that tells onError which fields to restore. Until doMainBusiness succeeds,
 * the toggles work on default PushSettingBean values.
 */
package unnamed

import com.welvilia.assistant.view.base.BaseModelImpl
import com.welvilia.data.bean.setting.PushSettingBean
import com.welvilia.data.params.ErrorInfo
import javax.inject.Inject

class PushSettingPresenter @Inject constructor() : BaseModelImpl() {

    @Inject
    lateinit var pushDataProvider: PushSettingController

    /**
     * May be null, in which case error toasts are not shown.
     */
    var view: PushSettingView? = null

    /**
     * Codes passed to savePush; they choose which fields its onError restores.
     */
    val statusCode = 1
    val newsCode = 2
    val emailCode = 3
    val microShopCode = 4
    val approvalCode = 5

    val pushSettings = PushSettingBean()
    var pendingSettings = PushSettingBean()
    var savedSettings = PushSettingBean()

    override fun doMainBusiness() {

        pushDataProvider.getPushSetting(object : LoadingDataProvider<PushSettingBean>(
                dialogStatusObs, apiStatusLv) {
            override fun onSuccess(result: PushSettingBean) {
                // pushSettings receives copies of the fields, so its instance is kept, while
                // pendingSettings takes the result object itself; later edits to pendingSettings
                // therefore leave pushSettings alone.
                copySettings(result, pushSettings)
                pendingSettings = result
            }

            override fun onEmpty(errorMessage: String?) {

            }

            override fun onError(errorInfo: ErrorInfo) {
                super.onError(errorInfo)
                view?.showToast(errorInfo.message.toString())
            }
        })
    }

    fun copySettings(newData: PushSettingBean, pushData: PushSettingBean) {
        pushData.pushStatus = newData.pushStatus
        pushData.pushNews = newData.pushNews
        pushData.pushEmail = newData.pushEmail
        pushData.pushMicroShop = newData.pushMicroShop
        pushData.pushApproval = newData.pushApproval

    }

    /**
     * Example: with pushStatus true, it becomes false in pendingSettings, and news, email,
     * microShop and approval all become false in both pendingSettings and pushSettings; only those
     * four flags are written into pushSettings.
     */
    fun toggleAll() {
        // The snapshot is taken before any change so onError can restore it.
        copySettings(pushSettings, savedSettings)
        pendingSettings.pushStatus = !pendingSettings.pushStatus
        pendingSettings.pushNews = pendingSettings.pushStatus
        pendingSettings.pushEmail = pendingSettings.pushStatus
        pendingSettings.pushMicroShop = pendingSettings.pushStatus
        pendingSettings.pushApproval = pendingSettings.pushStatus

        pushSettings.pushNews = pendingSettings.pushStatus
        pushSettings.pushEmail = pendingSettings.pushStatus
        pushSettings.pushMicroShop = pendingSettings.pushStatus
        pushSettings.pushApproval = pendingSettings.pushStatus
    }

    fun toggleStatus() {
        toggleAll()
        savePush(statusCode)
    }

    fun toggleNews() {
        // Keeps the value before the flip; onError writes it back into pushSettings.
        savedSettings.pushNews = pendingSettings.pushNews
        pendingSettings.pushNews = !pendingSettings.pushNews
        savePush(newsCode)
    }

    fun toggleEmail() {
        savedSettings.pushEmail = pendingSettings.pushEmail
        pendingSettings.pushEmail = !pendingSettings.pushEmail
        savePush(emailCode)
    }

    fun toggleMicroShop() {
        savedSettings.pushMicroShop = pendingSettings.pushMicroShop
        pendingSettings.pushMicroShop = !pendingSettings.pushMicroShop
        savePush(microShopCode)
    }

    fun toggleApproval() {
        savedSettings.pushApproval = pendingSettings.pushApproval
        pendingSettings.pushApproval = !pendingSettings.pushApproval
        savePush(approvalCode)
    }

    /**
     * The whole pendingSettings object is sent, every flag included.
     */
    fun savePush(type: Int) {
        pushDataProvider.updatePushSetting(pendingSettings, object : StatusDataProvider<Any>(apiStatusLv) {
            // Success changes nothing locally; savedSettings keeps its values until the next
            // toggle writes over them.
            override fun onSuccess(t: Any?) {

            }

            override fun onEmpty(errorMessage: String?) {

            }

            // Example: toggleEmail turned pushEmail from true to false, and on error both
            // pushSettings and pendingSettings get true back. A type matching no code restores
            // nothing.
            override fun onError(errorInfo: ErrorInfo) {
                view?.showToast(errorInfo.message.toString())
                when (type) {
                    statusCode -> {
                        copySettings(savedSettings, pushSettings)
                        // pendingSettings becomes the snapshot object itself, not a copy.
                        pendingSettings = savedSettings
                    }
                    newsCode -> {
                        pushSettings.pushNews = savedSettings.pushNews
                        pendingSettings.pushNews = savedSettings.pushNews
                    }
                    emailCode -> {
                        pushSettings.pushEmail = savedSettings.pushEmail
                        pendingSettings.pushEmail = savedSettings.pushEmail
                    }
                    microShopCode -> {
                        pushSettings.pushMicroShop = savedSettings.pushMicroShop
                        pendingSettings.pushMicroShop = savedSettings.pushMicroShop
                    }
                    approvalCode -> {
                        pushSettings.pushApproval = savedSettings.pushApproval
                        pendingSettings.pushApproval = savedSettings.pushApproval
                    }
                }
                // A fresh object replaces savedSettings, so the instance just given to
                // pendingSettings is not overwritten by the next toggle's snapshot.
                savedSettings = PushSettingBean()
            }

        })
    }

}
