/*
 * Loads the data for a property list screen through the injected HouseListApi: districts with
 * their business areas, the property list itself gated by a management option, the current
 * person's data, and a per-day check. The chains built here run their requests on the io scheduler
 * and deliver to a ResponseCallback on the main thread through DataProviderSubscriber.
 * loadBusinessAreas instead goes through the inherited request method. loadHouseList records the
 * option it read in the public weChatClosed field.
 */
package unnamed;

import com.welvilia.data.bean.BusinessAreaBean;
import com.welvilia.data.bean.CityAreaBean;
import com.welvilia.data.bean.HouseItem;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.params.HouseListAllParams;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HouseListPresenter extends BasePresenter {
    /**
     * Result of the last option read in loadHouseList, written on the io thread before the list is
     * fetched. It is false until the first read.
     */
    public Boolean weChatClosed = false;
    @Inject
    HouseListApi areaRepository;

    /**
     * 房源-获取所有区域及其商圈
     */
    public void loadCityAreas(ResponseCallback<List<CityAreaBean>> callback) {
        // Fetches the district list, then one business-area request per district. flatMap merges
        // them, so districts reach the final list in the order their area requests finish, and a
        // failure of any one request fails the whole list.
        areaRepository
                .getAllDistricts()
                .flatMap(new ResultFunc<List<CityAreaBean>>())
                .flatMap(new Func1<List<CityAreaBean>, Observable<CityAreaBean>>() {
                    @Override
                    public Observable<CityAreaBean> call(List<CityAreaBean> cityAreaBeans) {
                        return Observable.from(cityAreaBeans);
                    }
                })
                .flatMap(new Func1<CityAreaBean, Observable<CityAreaBean>>() {
                    @Override
                    public Observable<CityAreaBean> call(final CityAreaBean cityAreaBean) {
                        return areaRepository.getAreas(cityAreaBean.getDistrictId())
                                .flatMap(new ResultFunc<List<BusinessAreaBean>>())
                                .flatMap(new Func1<List<BusinessAreaBean>, Observable<CityAreaBean>>() {
                                    @Override
                                    public Observable<CityAreaBean> call(List<BusinessAreaBean> businessAreaBeans) {
                                        // 商圈加入"不限"
                                        BusinessAreaBean businessAreaBean = new BusinessAreaBean();
                                        // Each district's area list gets an extra first entry with
                                        // only its name set to "不限". A district with two areas
                                        // therefore ends up with three.
                                        businessAreaBean.setAreaName("不限");
                                        businessAreaBeans.add(0, businessAreaBean);
                                        cityAreaBean.setBusinessAreaBeanList(businessAreaBeans);
                                        return Observable.just(cityAreaBean);
                                    }
                                });
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    /**
     * 房源--列表
     * 考虑是否微信已关闭
     */
    public void loadHouseList(final HouseListAllParams params, ResponseCallback<List<HouseItem>> callback) {
        new ManagementDataLoader()
                .observeSingleOption("weChat_Close_Property")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // "1".equals is null-safe, so a missing option or any other value counts
                        // as open and the list is fetched.
                        weChatClosed = "1".equals(s);
                        return weChatClosed;
                    }
                })
                // 列表数据
                .flatMap(new Func1<Boolean, Observable<List<HouseItem>>>() {
                    @Override
                    public Observable<List<HouseItem>> call(Boolean isWeChatClosed) {
                        // When the option is "1", the callback gets an empty list and no list
                        // request is made.
                        return isWeChatClosed
                                ? Observable.just(new ArrayList<HouseItem>())
                                : fetchWithPermission(areaRepository.listHouses(params));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    /**
     * 房源--人
     */
    public Subscription loadPerson(ResponseCallback<PersonBean> callback) {
        return areaRepository.getPersonData()
                .subscribeOn(Schedulers.io())
                .flatMap(new ResultFunc<PersonBean>())
                .flatMap(new Func1<PersonBean, Observable<PersonBean>>() {
                    @Override
                    public Observable<PersonBean> call(PersonBean personBean) {
                        // Every person bean is given status 1 before delivery, whatever status the
                        // response carried.
                        personBean.setStatus(1);
                        return Observable.just(personBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    public void loadBusinessAreas(ResponseCallback<Object> callback) {
        request(areaRepository.checkNewAddedPropertyPerDay(), callback);
    }

    @Override
    public void inject() {
        // Has the component fill the @Inject field areaRepository.
        getComponent().inject(this);
    }
}
