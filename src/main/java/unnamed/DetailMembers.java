/*
 * Presenter for inspection data built on two injected APIs, InspectionApi and CommonApi. The
 * simple methods pass one API observable and the caller's callback to the inherited subscribe and
 * return the Subscription, so the caller can cancel. Each of the two department loaders zips the
 * department list from CommonApi with an InspectionApi list, builds one combined bean, and
 * delivers it on the Android main thread through a DataProviderSubscriber. Both fields are set by
 * member injection such as CacheMembers, which inject() requests through the component.
 */
package unnamed;

import com.welvilia.data.bean.AddSubmitBean;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.DepartmentHouseList;
import com.welvilia.data.bean.DepartmentTourists;
import com.welvilia.data.bean.RelationSubmitParams;
import com.welvilia.data.bean.RelevantHouseList;
import com.welvilia.data.bean.TouristsBeanList;
import com.welvilia.data.bean.TouristsSubmitBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class DetailMembers extends BasePresenter {
    @Inject
    InspectionApi  inspectionApi;

    @Inject
    CommonApi commonApi;

    public Subscription loadTourists(RelationSubmitParams params, ResponseCallback<List<TouristsBeanList>> subscriber) {
        // params is cast to TouristsSubmitBean, so any other RelationSubmitParams subtype throws
        // ClassCastException before a request is made.
        return subscribe(inspectionApi.listTourists((TouristsSubmitBean)params), subscriber);
    }

    public Subscription loadRelevantHouses(RelationSubmitParams params, ResponseCallback<List<RelevantHouseList>> subscriber) {
        return subscribe(inspectionApi.listRelevantHouses(params), subscriber);
    }

    public Subscription addInspection(AddSubmitBean params, ResponseCallback<String> subscriber) {
        return subscribe(inspectionApi.addInspection(params), subscriber);
    }

    public Subscription getManagementOptionText(String uuid, ResponseCallback<String> subscriber) {
        return subscribe(inspectionApi.getManagementOptionText(uuid), subscriber);
    }

    public Subscription loadDepartmentTourists(RelationSubmitParams body, ResponseCallback<DepartmentTourists> subscriber) {
        // This observable is built but not yet subscribed: its request starts on the io scheduler
        // only when zipWith subscribes to it, and ResultFunc unwraps the list. The cast has the
        // same precondition as in loadTourists.
        Observable<List<TouristsBeanList>> obsOrders = inspectionApi.listTourists((TouristsSubmitBean) body)
                .flatMap(new ResultFunc<List<TouristsBeanList>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The department list is unwrapped by ResultFunc and then paired with the tourist list by
        // zipWith. The combined result is emitted only after both requests have produced a value,
        // and an error in either request ends the stream.
        return commonApi.getDepartments("").flatMap(new ResultFunc<List<DepartmentBean>>())
                .subscribeOn(Schedulers.io())
                .zipWith(obsOrders, new Func2<List<DepartmentBean>, List<TouristsBeanList>, DepartmentTourists>() {
                    @Override
                    public DepartmentTourists call(List<DepartmentBean> departmentBeanList, List<TouristsBeanList> touristsBeanLists) {
                        DepartmentTourists data = new DepartmentTourists();
                        // Each list is set only when it is non-null, so a null list leaves that
                        // bean property at its default instead of overwriting it.
                        if (departmentBeanList != null) {
                            data.setDepartment(departmentBeanList);
                        }
                        if (touristsBeanLists != null) {
                            data.setTouristsBeanList(touristsBeanLists);
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(subscriber));
    }

    public Subscription loadDepartmentHouses(RelationSubmitParams body, ResponseCallback<DepartmentHouseList> subscriber) {
        Observable<List<RelevantHouseList>> obsOrders = inspectionApi.listRelevantHouses(body)
                .flatMap(new ResultFunc<List<RelevantHouseList>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // This is the same pairing as loadDepartmentTourists, with the relevant-house list in
        // place of tourists; the returned Subscription cancels the combined stream.
        return commonApi.getDepartments("").flatMap(new ResultFunc<List<DepartmentBean>>())
                .subscribeOn(Schedulers.io())
                .zipWith(obsOrders, new Func2<List<DepartmentBean>, List<RelevantHouseList>, DepartmentHouseList>() {
                    @Override
                    public DepartmentHouseList call(List<DepartmentBean> departmentBeanList, List<RelevantHouseList> relevantHouseList) {
                        DepartmentHouseList data = new DepartmentHouseList();
                        if (departmentBeanList != null) {
                            data.setDepartment(departmentBeanList);
                        }
                        if (relevantHouseList != null) {
                            data.setHouseList(relevantHouseList);
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(subscriber));
    }

    @Override
    public void inject() {
        // Requests member injection through the component; the methods above dereference
        // inspectionApi and commonApi, so this has to run before them.
        getComponent().inject(this);
    }

}
