/*
 * Works like LoadingDataProvider without a loading flag. It only updates the optional ApiStatus,
 * and start and empty are no-ops.
 */
package unnamed

import com.welvilia.data.params.ApiStatus
import com.welvilia.data.params.ErrorInfo
import android.arch.lifecycle.MutableLiveData

abstract class StatusDataProvider<T> @JvmOverloads constructor(private val apiStatus: MutableLiveData<ApiStatus>? = null) : ResponseCallback<T> {

    override fun onStart() {
    }

    override fun onError(errorInfo: ErrorInfo) {
        // Writing only when the code differs keeps observers from being notified again for the
        // same code. On completion, success is set through ApiStatus's one-argument constructor.
        if (apiStatus?.value?.code != errorInfo.code) {
            apiStatus?.value = ApiStatus(errorInfo.code, errorInfo.message ?: "未知错误")
        }
    }

    override fun onEmpty(errorMessage: String?) {
    }

    override fun onComplete() {
        if (apiStatus?.value?.code != ApiStatus.TYPE.SUCCESS) {
            apiStatus?.value = ApiStatus(ApiStatus.TYPE.SUCCESS)
        }
    }
}
