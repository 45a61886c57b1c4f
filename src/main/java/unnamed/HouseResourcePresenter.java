/*
 * Backs the property entry and edit flow through the injected PropertyApi, CommonApi and
 * ManagementDataLoader. It submits new or changed properties and loads the lookups the form needs,
 * such as estates, buildings, floors, room numbers, departments and duplicate checks. Most methods
 * pass a single request to the inherited request method, nearly all of them returning its
 * Subscription. loadPropertyAll and checkNextStep instead zip several requests into one combined
 * bean. loadPropertyAll also stores a permission map in the static AppUtils.headers.
 */
package unnamed;

import com.welvilia.data.bean.AddHouse;
import com.welvilia.data.bean.CheckBlackList;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EstateBean;
import com.welvilia.data.bean.GetCheckRepeat;
import com.welvilia.data.bean.GetPropertyAll;
import com.welvilia.data.bean.HousePullList;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.bean.NextStepCheck;
import com.welvilia.data.bean.SysField;
import com.welvilia.data.bean.TotalFloorBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class HouseResourcePresenter extends BasePresenter {
    @Inject
    PropertyApi houseRepository;
    @Inject
    CommonApi systemRepository;
    /**
     * All three fields are filled by HouseResourcePresenterMembersInjector. requestHelper supplies
     * both the permission map and the final combination step in loadPropertyAll.
     */
    @Inject
    ManagementDataLoader requestHelper;

    /**
     * 录入/编辑房源
     *
     * @param resource 房源录入信息
     */
    public void addHouse(HouseResourceDetails resource, ResponseCallback<AddHouse> callback) {
        // Unlike the other wrappers here, this one does not return the Subscription, so callers
        // cannot unsubscribe it.
        request(houseRepository.addProperty(resource), callback);
    }

    public Subscription submitHouseResource(HouseResourceDetails resource, ResponseCallback<Object> callback) {
        return request(houseRepository.updateProperty(resource), callback);
    }

    /**
     * // 选择楼盘
     */
    public Subscription loadEstate(String estateName, ResponseCallback<EstateBean> callback) {
        return request(houseRepository.getEstate(estateName), callback);
    }

    /**
     * 获取系统参数配置和系统字段
     */
    public Subscription loadPropertyAll(boolean isSale, String districtId, ResponseCallback<GetPropertyAll> callback) {
        // System fields request; its result goes into the combined bean below rather than being
        // delivered on its own.
        Observable<List<SysField>> sysFieldObservable = houseRepository
                .getPropertySysFields()
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // System config and system fields are zipped into one GetPropertyAll, then zipped again
        // with the permission map for "房源". All three must emit before anything continues, and an
        // error in any one fails the chain.
        Observable propertyAllObservable = houseRepository.getPropertySystemConfig()
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .zipWith(
                        sysFieldObservable,
                        new Func2<HousePullList, List<SysField>, GetPropertyAll>() {
                            @Override
                            public GetPropertyAll call(HousePullList housePullList, List<SysField> sysFields) {
                                GetPropertyAll getPropertyAll = new GetPropertyAll();
                                // The null checks leave the bean's default fields in place when a
                                // payload is null.
                                if (null != housePullList) {
                                    getPropertyAll.setPropertySystemConfig(housePullList);
                                }
                                if (null != sysFields) {
                                    getPropertyAll.setPropertySysField(sysFields);
                                }
                                return getPropertyAll;
                            }
                        })
                .zipWith(requestHelper.observeAllPermissions("房源"), new Func2<GetPropertyAll, Map<String, String>, GetPropertyAll>() {
                    @Override
                    public GetPropertyAll call(GetPropertyAll getPropertyAll, Map<String, String> headerMap) {
                        // Replaces the static AppUtils.headers, shared across the app, as a side
                        // effect of loading. This happens before the callback sees the bean.
                        AppUtils.headers = headerMap;
                        return getPropertyAll;
                    }
                });
        // The combined observable and the callback are handed to
        // requestHelper.zipWithManagementOptions, and its Subscription is returned. This method
        // itself never calls subscribe.
        return requestHelper.zipWithManagementOptions(
                propertyAllObservable, callback);

    }

    /**
     * 关联楼盘--加载楼栋号
     */
    public Subscription loadStringList(String estateId, ResponseCallback<ArrayList<String>> callback) {
        // Passes the static AppUtils.appTitle as the first argument.
        return request(houseRepository.getBuildings(AppUtils.appTitle, estateId), callback);
    }

    public Subscription loadTotalFloors(String estateId, String buildingNo, ResponseCallback<TotalFloorBean> callback) {
        return request(houseRepository.getTotalFloor(estateId, buildingNo), callback);
    }

    /**
     * // 获取房号列表
     */
    public Subscription loadAreaNames(String propertyRegionId, String buildNo, String unitNo, ResponseCallback<ArrayList<String>> callback) {
        return request(houseRepository.getEstateRoomNos(propertyRegionId, buildNo, unitNo), callback);
    }

    /**
     * 查重
     */
    public Subscription checkBlackList(String phoneNoStr, ResponseCallback<CheckBlackList> callback) {
        return request(houseRepository.checkBlackList(phoneNoStr), callback);
    }

    /**
     * 门店列表
     */
    public Subscription loadDepartments(String districtId, ResponseCallback<List<DepartmentBean>> callback) {
        return request(systemRepository.getDepartments(districtId), callback);
    }

    /**
     * 是否存在相同房源
     */
    public Subscription checkExists(String phoneNo, boolean checkMyself, String recommendDepartmentId, ResponseCallback<Boolean> callback) {
        return request(houseRepository.checkNewAddPropertyRecommend(phoneNo, checkMyself, recommendDepartmentId), callback);
    }

    /**
     * 查重 判断徐下一步
     */
    public Subscription checkNextStep(String districtId, String estateId, String buildNo, String unitNo,
                                      String floorNo, String roomNo, String deskInfo, String propertyUuid,
                                      String totalFloor, String area,
                                      ResponseCallback<NextStepCheck> callback) {
        // Duplicate-room check built from the estate, building, unit, floor, room and desk values.
        // getCheckRepeat receives estateId first and districtId second.
        Observable<GetCheckRepeat> checkRepeatObservable = houseRepository.getCheckRepeat(estateId, districtId, buildNo, unitNo, floorNo, roomNo, deskInfo)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Both checks run and are zipped into one NextStepCheck. The callback gets it only after
        // both respond, and an error from either is delivered instead.
        return houseRepository.checkUnNormalPropertyCount(
                // 验证是否存在不正常的房源
                propertyUuid
                , estateId
                , totalFloor
                , area)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .zipWith(
                        checkRepeatObservable,
                        new Func2<Boolean, GetCheckRepeat, NextStepCheck>() {
                            @Override
                            public NextStepCheck call(Boolean isExists, GetCheckRepeat getCheckRepeat) {
                                NextStepCheck nextStepCheck = new NextStepCheck();
                                // 是否存在不正常的房源
                                if (null != isExists) {
                                    nextStepCheck.setCheckCountOfUnNormalProperty(isExists);
                                }
                                // 查询重复项
                                if (null != getCheckRepeat) {
                                    nextStepCheck.setCheckRepeat(getCheckRepeat);
                                }
                                return nextStepCheck;
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }


    @Override
    public void inject() {
        // Has the component fill the three @Inject fields.
        getComponent().inject(this);
    }
}
