/*
 * Adapts an Rx Subscriber to a ResponseCallback, forwarding start, completion and errors, with
 * errors converted through BasePresenter.toErrorInfo.
 */
package unnamed

import rx.Subscriber

open class DataProviderSubscriber<T>(private val dataProvider: ResponseCallback<T>) : Subscriber<T>() {
    override fun onStart() {
        super.onStart()
        dataProvider.onStart()
    }

    override fun onCompleted() {
        dataProvider.onComplete()
    }

    /**
     * Under the Rx contract onCompleted does not follow onError, so a callback must finish its
     * work in either path.
     */
    override fun onError(e: Throwable) {
        dataProvider.onError(BasePresenter.toErrorInfo(e))
    }

    override fun onNext(t: T?) {
        if (t != null) {
            dataProvider.onSuccess(t)
        } else {
            dataProvider.onEmpty("数据为空")
        }
    }
}
