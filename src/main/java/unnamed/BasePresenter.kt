/*
 * Base for presenters that run API calls returning BaseData and hand the outcome to a
 * ResponseCallback. On construction each presenter builds its own FragmentComponent from
 * AppModule2 and then calls the subclass's inject(). Requests pass through ResultFunc, which turns
 * each BaseData into its data or an ApiStatus error. fetchWithPermission also zips in a permission
 * map that is stored in AppUtils.headers. toErrorInfo turns any failure into an ErrorInfo and may
 * show its message as a toast.
 */
package unnamed

import com.welvilia.data.bean.BaseData
import com.welvilia.data.params.ApiStatus
import com.welvilia.data.params.ErrorInfo

import java.net.ConnectException
import java.net.UnknownHostException

import com.meldezo.borker.R

import retrofit2.adapter.rxjava.HttpException

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers

abstract class BasePresenter {

    lateinit var component: FragmentComponent
        private set

    /**
     * The component is assigned before inject() runs, so inject() can already use it.
     */
    init {
        component = DaggerFragmentComponent
                .builder()
                .setModule(AppModule2())
                .build()
        inject()
    }

    abstract fun inject()

    /**
     * Runs the request on an io thread and unwraps it through ResultFunc. The result or error is
     * then delivered to the provider on the main thread through DataProviderSubscriber.
     */
    fun <T>subscribe(observable: Observable<BaseData<T>>, provider: ResponseCallback<T>): Subscription{
        return observable
                .subscribeOn(Schedulers.io())
                .flatMap(ResultFunc())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataProviderSubscriber(provider));
    }

    /** The same as subscribe; the repositories call it by this name. */
    fun <T> request(observable: Observable<BaseData<T>>, provider: ResponseCallback<T>): Subscription {
        return subscribe(observable, provider)
    }

    /**
     * Same as subscribe, except that observeOn(io) makes the provider callbacks run off the main
     * thread, so they cannot touch views directly.
     */
    fun <T>subscribeOnIo(observable: Observable<BaseData<T>>, provider: ResponseCallback<T>): Subscription{
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(ResultFunc())
                .subscribe(DataProviderSubscriber(provider))
    }


    @Suppress("UNCHECKED_CAST")
    fun <T> fetchWithPermission(observable: Observable<BaseData<T>>): Observable<T>{
        // zipWith pairs each permission emission with a result, and an error from either side ends
        // the stream. The permission map is stored in AppUtils.headers and only the data is
        // emitted.
        return ManagementDataLoader().observeAllPermissions("房源")
                .zipWith(observable.flatMap(ResultFunc())
                        ,CacheMapCombiner) as Observable<T>
    }

    inner class ResultFunc<T> : Func1<BaseData<T>, Observable<T>> {
        override fun call(result: BaseData<T>): Observable<T> {
            return mapResponse(result)
        }

        /**
         * Every response first passes the code switch. For example, the code qfassistantbff022
         * sets the person status to 2. Then, unless the code equals ApiStatus.TYPE.SUCCESS, the
         * stream fails with that ApiStatus, which toErrorInfo maps back to its own code and
         * message.
         */
        fun mapResponse(baseData: BaseData<T>): Observable<T> {
            val type = baseData.responseCode
            val status = ApiStatus(type, baseData.responseMessage)

            when(type){
                "qfassistantbff013"->{
                    // A new PersonHolder is created for each change, and the status is written to
                    // its person.
                    PersonHolder().person.status = 0
                }
                "qfassistantbff022"->{
                    PersonHolder().person.status = 2
                }
            }

            if (ApiStatus.TYPE.SUCCESS == type) {
                // The data is emitted as it is, so a null data field reaches the subscriber as
                // null.
                return Observable.just(baseData.data)
            } else
                return Observable.error(status)
        }
    }

    /**
     * Serves as the zip function. The unchecked cast accepts any map, and a null permission map
     * sets AppUtils.headers to null.
     */
    object CacheMapCombiner : Func2<Map<*, *>?, Any?, Any?> {
        override fun call(permissions: Map<*, *>?, data: Any?): Any? {
            return cacheMap(permissions, data)
        }

        fun cacheMap(permissions: Map<*, *>?, data: Any?): Any? {
            AppUtils.headers = permissions as Map<String, String>?
            return data
        }
    }

    companion object {
        /**
         * Logs every error and then sorts it. Connection, unknown-host and HTTP errors become
         * NET_ERROR with the network-failure string. An ApiStatus keeps its code and message. Only
         * these two cases reach the toast below.
         */
        fun toErrorInfo(e: Throwable): ErrorInfo {
            LogUtils.logError("retrofit", e.message)
            val errorInfo =
                    if (e is ConnectException
                            || e is UnknownHostException
                            || e is HttpException) {
                        ErrorInfo(ApiStatus.TYPE.NET_ERROR, ViewUtils2.getStringRes(R.string.qf_netfail))
                    } else if (e is ApiStatus) {
                        ErrorInfo(e.code, e.message)
                    } else {
                        // Other errors are returned without showing a message
                        return ErrorInfo(ApiStatus.TYPE.OTHER_ERROR, ViewUtils2.getStringRes(R.string.qf_datafail))
                    }
            // The message is moved to the main thread, so the toast is shown from the main thread
            // whatever thread calls toErrorInfo.
            Observable.just(errorInfo.message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ErrorLogger)

            return errorInfo
        }

        /**
         * The cast in call expects a String or null, and the message then goes to
         * AppUtils.showToast.
         */
        object ErrorLogger : Action1<Any?> {
            override fun call(message: Any?) {
                logMessage(message as String?)
            }

            fun logMessage(message: String?) {
                AppUtils.showToast(message)
            }
        }


    }
}
