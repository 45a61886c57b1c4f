/*
 * Wraps the injected CommonApi in two styles of call. The callback methods hand each request to
 * the inherited subscribe together with a ResponseCallback and return its Subscription where the
 * signature has one. The observe methods only flatMap the request through ResultFunc and leave
 * scheduling and subscribing to the caller. zipWithManagementOptions joins any request with a
 * fresh management option fetch and stores that option in AppUtils.manageOption before the
 * caller's result reaches the callback.
 */
package unnamed

import com.welvilia.data.bean.DepartmentBean
import com.welvilia.data.bean.EmployeeBean
import com.welvilia.data.bean.FavoriteBean
import com.welvilia.data.bean.ManageOptionBean
import com.welvilia.data.bean.PropertyPhotoCategoryBean
import com.welvilia.data.bean.UsageBean
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers

open class ManagementDataLoader @Inject
constructor() : BasePresenter() {

    // Filled by component.inject in inject(). Reading it before that throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var service: CommonApi

    override fun inject() {
        component.inject(this)
    }

    // Unlike the other calls, this one builds its own CommonApi against rootUrl instead of using
    // the injected service.
    fun bindScene(sceneId: String, rootUrl: String, type: Int, dataProvider: ResponseCallback<Any>) {
        val service = ApiClient.createService<CommonApi>(CommonApi::class.java, rootUrl)
        // Only -1 selects bindScene, and every other value selects bindSceneHtml, so type 0 or 1
        // both take the HTML variant.
        val observable = when (type) {
            -1 -> service.bindScene(sceneId)
            else -> service.bindSceneHtml(sceneId)
        }

        subscribe(observable, dataProvider)
    }

    fun unbind(dataProvider: ResponseCallback<Any>) {
        subscribe(service.unbindApp(), dataProvider)
    }

    fun getAllManagementOptions(dataProvider: ResponseCallback<ManageOptionBean>) {
        subscribe(service.getAllManagementOptions(), dataProvider)
    }

    // The returned Observable has no schedulers attached, so it runs on whatever thread subscribes
    // to it.
    fun observeAllManagementOptions(): Observable<ManageOptionBean> {
        val observable = service.getAllManagementOptions()
        return observable.flatMap<ManageOptionBean>(ResultFunc<ManageOptionBean>())
    }

    fun getDepartments(dataProvider: ResponseCallback<List<DepartmentBean>>): Subscription {
        return subscribe(service.getDepartments(""), dataProvider)
    }

    fun getEmployees(id: String, dataProvider: ResponseCallback<List<EmployeeBean>>): Subscription {
        return subscribe(service.getEmployees(id), dataProvider)
    }

    fun getUsages(dataProvider: ResponseCallback<List<UsageBean>>): Subscription {
        return subscribe(service.getUsageTypes(), dataProvider)
    }

    fun getFavorites(type: String, dataProvider: ResponseCallback<List<FavoriteBean>>): Subscription {
        return subscribe(service.getFavorites(type), dataProvider)
    }

    fun observeFavorites(type: String): Observable<List<FavoriteBean>> {
        val observable = service.getFavorites(type)
        return observable.flatMap<List<FavoriteBean>>(ResultFunc<List<FavoriteBean>>())
    }

    fun getDepartmentList(dataProvider: ResponseCallback<List<DepartmentBean>>): Subscription {
        return subscribe(service.getDepartments(""), dataProvider)
    }

    fun getEmployeeList(id: String, dataProvider: ResponseCallback<List<EmployeeBean>>): Subscription {
        return subscribe(service.getEmployees(id), dataProvider)
    }

    fun getPropertyPhotoCategories(dataProvider: ResponseCallback<ArrayList<PropertyPhotoCategoryBean>>) {
        val observable = service.propertyPhotoCategories
        subscribe(observable, dataProvider)
    }

    fun observeAllPermissions(category: String): Observable<Map<String, String>> {
        val observable = service.getAllPermissions(category)
        return observable.flatMap<Map<String, String>>(ResultFunc<Map<String, String>>())
    }

    // Bypasses the inherited subscribe: the request runs on the io scheduler, results are
    // delivered on the Android main thread, and DataProviderSubscriber forwards them to
    // dataProvider.
    fun getSingleOption(managementOption: String, dataProvider: ResponseCallback<String>): Subscription {
        return observeSingleOption(managementOption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataProviderSubscriber<String>(dataProvider))
    }

    fun observeSingleOption(managementOption: String): Observable<String> {
        return service.getManagementOption(managementOption)
                .flatMap<String>(ResultFunc<String>())
    }

    // The returned Subscription lets the caller cancel both the option fetch and the wrapped
    // request together.
    fun <T> zipWithManagementOptions(observable: Observable<T>, dataProvider: ResponseCallback<T>): Subscription {
        val mangeOptionObservable = observeAllManagementOptions()

        // The cached option only starts the chain on the io scheduler, and the mapper never reads
        // its contents.
        return Observable.just<ManageOptionBean>(AppUtils.manageOption).subscribeOn(Schedulers.io())
                .flatMap<T>(ManagementDataLoader.ManageOptionZipMapper(mangeOptionObservable, observable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataProviderSubscriber<T>(dataProvider))
    }

    // Remembers the latest management option and passes the zipped result through unchanged
    internal object ManageOptionZipCombiner : Func2<ManageOptionBean, Any?, Any?> {

        /**
         * The zipped item is returned as it is, and only the option from the first source is kept,
         * as a side effect.
         */
        override fun call(manageOptionBean: ManageOptionBean, o: Any?): Any? {
            return storeOptionAndPass(manageOptionBean, o)
        }

        private fun storeOptionAndPass(manageOptionBean: ManageOptionBean, res: Any?): Any? {
            AppUtils.manageOption = manageOptionBean
            return res
        }
    }

    // Ignores the option it receives and instead zips the fresh option fetch with the caller's
    // observable. Zip pairs items by position, so only as many results pass as the shorter source
    // emits.
    internal class ManageOptionZipMapper<T>(private val manageOption: Observable<ManageOptionBean>, private val observable: Observable<T>) : Func1<ManageOptionBean, Observable<T>> {

        override fun call(manageOptionBean: ManageOptionBean): Observable<T> {
            return zipWithOptions(manageOptionBean)
        }

        @Suppress("UNCHECKED_CAST")
        private fun zipWithOptions(manageOptionBean: ManageOptionBean): Observable<T> {
            // The combiner is typed Any?, so the zipped stream is cast back to the caller's type
            // T.
            return manageOption.zipWith(observable, ManagementDataLoader.ManageOptionZipCombiner) as Observable<T>
        }
    }

    fun observeHouseSuggestions(query: String): Observable<List<String>> {
        return service.searchKeywords(query).flatMap<List<String>>(ResultFunc<List<String>>())
    }
}
