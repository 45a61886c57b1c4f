/*
 * Base callback that drives a loading flag and, when one is given, an ApiStatus LiveData. Success
 * and empty handling are left to subclasses.
 */
package unnamed

import android.databinding.ObservableField
import com.welvilia.data.params.ApiStatus
import com.welvilia.data.params.ErrorInfo
import android.arch.lifecycle.MutableLiveData

abstract class LoadingDataProvider<T> @JvmOverloads constructor(val loading: ObservableField<Boolean>,
                                                                val apiStatus: MutableLiveData<ApiStatus>? = null) : ResponseCallback<T> {

    override fun onStart() {
        loading.set(true)
    }

    override fun onError(errorInfo: ErrorInfo) {
        loading.set(false)
        // The status is replaced only when its code changes, so repeated errors with one code do
        // not re-notify observers. Loading is cleared on both error and completion, because only
        // one of them ends a stream.
        if (apiStatus?.value?.code != errorInfo.code) {
            apiStatus?.value = ApiStatus(errorInfo.code, errorInfo.message ?: "未知错误")
        }
    }

    override fun onComplete() {
        loading.set(false)
        if (apiStatus?.value?.code != ApiStatus.TYPE.SUCCESS) {
            apiStatus?.value = ApiStatus(ApiStatus.TYPE.SUCCESS, "请求成功")
        }
    }

}
