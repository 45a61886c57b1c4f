/*
 * Loads and submits the data behind a property detail screen through the injected
 * PropertyDetailApi, using RxJava 1 chains. The chains built here run their work on the io
 * scheduler and deliver to a ResponseCallback on the Android main thread through
 * DataProviderSubscriber. Several methods combine two or three requests with zipWith or
 * mergeDelayError and reshape the results, such as attaching management options to the detail or
 * building placeholder photos. The followTypes list is shared state: fetchHouseOwners and
 * subscribeWithFollowTypes both fill it, and subscribeWithFollowTypes skips the follow-type
 * request once it is non-empty. The single-request calls go straight through the inherited request
 * method.
 */
package unnamed;

import android.text.TextUtils;

import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.BookMarkSet;
import com.welvilia.data.bean.BusinessBackRequest;
import com.welvilia.data.bean.FavoriteBean;
import com.welvilia.data.bean.FollowBody;
import com.welvilia.data.bean.FollowType;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HouseOwnerList;
import com.welvilia.data.bean.HousePhoto;
import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.bean.PropertyVR;
import com.welvilia.data.bean.ReturnCallBean;
import com.welvilia.data.bean.ReturnCallList;
import com.welvilia.data.bean.ReturnCallParams;
import com.welvilia.data.bean.ShareInfoBean;
import com.welvilia.data.bean.SingleHouseOwner;
import com.welvilia.data.params.ApiStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class HouseDetailsPresenter extends BasePresenter {
    /**
     * Follow types cached from the last response that carried them. It is written from inside the
     * Rx chains, before observeOn hands results to the main thread, and subscribeWithFollowTypes
     * reads it to decide whether the types still need fetching.
     */
    public List<FollowType> followTypes = new ArrayList<>();
    /**
     * Set to true once the photo-list request in loadHousePhotos succeeds, even when that list is
     * empty. It stays false when that request fails and is never reset here.
     */
    public boolean photosLoaded = false;

    /**
     * Fetches the property detail via fetchWithPermission and pairs it with the global management
     * options. zipWith waits for one item from each, so the callback gets the detail only after
     * both have emitted; an error in the detail request reaches the callback as an error.
     */
    public void loadHouseDetails(Long propertyUuid, ResponseCallback<HouseDetailsBean> callback) {
        // 全局管理选项
        Observable<ManageOptionBean> manageOptionObservable = new ManagementDataLoader()
                .observeAllManagementOptions()
                .onErrorReturn(new Func1<Throwable, ManageOptionBean>() {
                    @Override
                    public ManageOptionBean call(Throwable throwable) {
                        // A failed management-option load becomes a null item instead of an error,
                        // so the detail still loads and simply carries a null management option.
                        return null;
                    }
                });
        this.<HouseDetailsBean>fetchWithPermission(houseDetailRepository.getPropertyDetail(propertyUuid))
                .zipWith(
                        manageOptionObservable,
                        new Func2<HouseDetailsBean, ManageOptionBean, HouseDetailsBean>() {
                            // 合并房屋详情和管理选项
                            @Override
                            public HouseDetailsBean call(HouseDetailsBean houseDetailsBean, ManageOptionBean manageOptionBean) {
                                // Mutates the detail bean in place and returns the same instance
                                // downstream.
                                houseDetailsBean.setManagementOption(manageOptionBean);
                                return houseDetailsBean;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    /**
     * Besides this field injection, the constructor also assigns the field. With
     * HouseDetailsPresenterProvider the members injector overwrites it right after construction.
     */
    @Inject
    PropertyDetailApi houseDetailRepository;


    // 加载图片-调用图片接口
    public Subscription loadHousePhotos(Long propertyUuid, String houseCode, ResponseCallback<List<HousePhoto>> callback) {

        // VR stream: yields a one-item list holding a panorama entry when the VR record has a
        // non-empty preview URL, and null otherwise. A failed VR request also yields null, and the
        // filter below drops every null, so a missing VR never blocks the photos.
        Observable<List<HousePhoto>> vrPhotosObservable = houseDetailRepository.getPropertyVr(propertyUuid)
                .flatMap(new ResultFunc<PropertyVR>())

                .map(new Func1<PropertyVR, List<HousePhoto>>() {
                    @Override
                    public List<HousePhoto> call(PropertyVR propertyVR) {
                        List<HousePhoto> vrPhotos = null;
                        // TextUtils.isEmpty treats both null and "" as empty, so either skips the
                        // VR entry. The roam-view URL is copied as it is, even if empty.
                        if (!TextUtils.isEmpty(propertyVR.getPreview())) {
                            vrPhotos = new ArrayList<>();
                            HousePhoto vrPhoto = new HousePhoto();
                            vrPhoto.setPhotoTp(HousePhoto.PhotoType.vrPhoto);
                            vrPhoto.setPhotoUrl(propertyVR.getPreview());
                            vrPhoto.setPhotoVRUrl(propertyVR.getRoamview());
                            vrPhoto.setCategoryCnName("全景图");
                            vrPhotos.add(vrPhoto);
                        }
                        return vrPhotos;
                    }
                })
                .onErrorReturn(new Func1<Throwable, List<HousePhoto>>() {
                    @Override
                    public List<HousePhoto> call(Throwable throwable) {
                        return null;
                    }
                });
        // Photo stream: it always ends in a non-empty list. An empty response gets one local
        // placeholder, and any failure, including one thrown inside the map below, is replaced by
        // a single placeholder list.
        Observable<List<HousePhoto>> photosObservable = houseDetailRepository
                .getPhotoList(houseCode)
                .flatMap(new ResultFunc<List<HousePhoto>>())
                .map(new Func1<List<HousePhoto>, List<HousePhoto>>() {
                    @Override
                    public List<HousePhoto> call(List<HousePhoto> housePhotoList) {
                        // Set before the size check, so an empty but successful response still
                        // counts as loaded.
                        photosLoaded = true;
                        if (housePhotoList.size() == 0) {
                            HousePhoto localImage = new HousePhoto(
                                    HousePhoto.PhotoType.localPhoto,
                                    com.meldezo.borker.R.mipmap.ic_house_details_no_photo);
                            localImage.setCategoryCnName("暂无图片");
                            // Adds to the list from the response itself rather than to a copy. If
                            // that list rejects additions, the exception falls to the
                            // onErrorReturn below, which supplies the generic placeholder.
                            housePhotoList.add(localImage);
                        }
                        return housePhotoList;
                    }
                })
                .onErrorReturn(new Func1<Throwable, List<HousePhoto>>() {
                    @Override
                    public List<HousePhoto> call(Throwable throwable) {
                        List<HousePhoto> housePhotoList = new ArrayList<>();
                        HousePhoto noPhoto = new HousePhoto(HousePhoto.PhotoType.localPhoto, com.meldezo.borker.R.mipmap.ic_house_details_no_photo);
                        // Only an ApiStatus error whose code equals this exact string gets the
                        // no-permission image and the "无权限" label. Any other failure gets the
                        // no-photo image with "暂无图片", whether it is a different ApiStatus code or
                        // another exception type.
                        if ((throwable instanceof ApiStatus) && "qfassistantbff010".equals(((ApiStatus) throwable).getCode())) {
                            noPhoto.setCategoryCnName("无权限");
                            noPhoto.setLocalImageResource(com.meldezo.borker.R.mipmap.ic_default_no_permission_look);
                        } else {
                            noPhoto.setCategoryCnName("暂无图片");
                            noPhoto.setLocalImageResource(com.meldezo.borker.R.mipmap.ic_house_details_no_photo);
                        }
                        housePhotoList.add(noPhoto);
                        return housePhotoList;
                    }
                });
        // mergeDelayError subscribes to both streams at once, so the order of the two lists
        // follows which request finishes first, not the argument order. Example: a VR preview plus
        // three gallery photos gives four items, with the panorama first only if the VR call
        // returned first. With no VR preview and a failed gallery request, the callback gets just
        // the one placeholder.
        return Observable.mergeDelayError(vrPhotosObservable, photosObservable)
                .filter(new Func1<List<HousePhoto>, Boolean>() {
                    @Override
                    public Boolean call(List<HousePhoto> housePhotos) {
                        // Removes the null lists the VR stream produces when there is no preview
                        // or the VR call failed.
                        return housePhotos != null;
                    }
                }).toList()
                .map(new Func1<List<List<HousePhoto>>, List<HousePhoto>>() {
                    @Override
                    public List<HousePhoto> call(List<List<HousePhoto>> housePhotos) {
                        // Flattens the collected lists into one, keeping each inner list's own
                        // order.
                        List<HousePhoto> datas = new ArrayList<>();
                        for (List<HousePhoto> data : housePhotos) {
                            for (HousePhoto housePhoto : data) {
                                datas.add(housePhoto);
                            }
                        }
                        return datas;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    // 房源业主-调用房源电话列表
    public void loadHouseOwners(String phone, ResponseCallback<HouseOwnerList> callback) {
        // Plain owner lookup. With the flag false, the 0L and null arguments only feed the
        // follow-update observable, which then is never subscribed.
        fetchHouseOwners(phone, false, 0L, null, callback);
    }

    public void loadHouseOwnersPaged(String phone, Long propertyUuid, String estateId, ResponseCallback<HouseOwnerList> callback) {
        // Same lookup, but updatePropertyFollow runs for the given property and estate too. The
        // owner list reaches the callback only if that update also succeeds.
        fetchHouseOwners(phone, true, propertyUuid, estateId, callback);
    }

    private void fetchHouseOwners(
            String phone
            , boolean isStartRequest // 添加房源跟进时，请求两个接口
            , Long propertyUuid
            , String estateId
            , ResponseCallback<HouseOwnerList> callback) {

        // All three request observables are built up front. Which of them get subscribed depends
        // on isStartRequest and on the owner list's isMustWriteFollow flag.
        Observable<HouseOwnerList> ownerListObservable = houseDetailRepository.getOwners(phone)
                .flatMap(new ResultFunc<HouseOwnerList>());
        // 请求两个接口
        Observable<Object> startRequestObservable = houseDetailRepository.updatePropertyFollow(propertyUuid, estateId)
                .flatMap(new ResultFunc<Object>());
        Observable<List<FollowType>> followTypeObservables = houseDetailRepository.getFollowTypes()
                .flatMap(new ResultFunc<List<FollowType>>());
        Observable.just(isStartRequest)
                .flatMap(
                        new Func1<Boolean, Observable<Object>>() {
                            @Override
                            public Observable<Object> call(Boolean isStartRequest) {
                                // When the flag is false, a single null item is emitted instead,
                                // so the zip below still has one item to pair with the owner list.
                                return isStartRequest
                                        ? startRequestObservable
                                        : Observable.just(null);
                            }
                        })
                .zipWith(
                        ownerListObservable,
                        new Func2<Object, HouseOwnerList, HouseOwnerList>() {
                            @Override
                            public HouseOwnerList call(Object updateResult, HouseOwnerList houseOwnerList) {
                                // The update result is discarded and only the owner list
                                // continues. An error from either side ends the chain with that
                                // error.
                                return houseOwnerList;
                            }
                        })
                .flatMap(
                        new Func1<HouseOwnerList, Observable<HouseOwnerList>>() {
                            // When the owner list says a follow record is required, the follow
                            // types are fetched, attached to the list and cached in followTypes.
                            // Otherwise the list passes through unchanged and the follow-type
                            // request is never subscribed.
                            @Override
                            public Observable<HouseOwnerList> call(final HouseOwnerList houseOwnerList) {
                                // 是否必须填写跟进记录
                                return houseOwnerList.isMustWriteFollow()
                                        ? Observable.just(houseOwnerList)
                                        .zipWith(
                                                followTypeObservables,
                                                new Func2<HouseOwnerList, List<FollowType>, HouseOwnerList>() {
                                                    @Override
                                                    public HouseOwnerList call(HouseOwnerList houseOwnerList, List<FollowType> followTypes) {
                                                        // Replaces the cache. A non-empty list here lets
                                                        // later subscribeWithFollowTypes calls skip their
                                                        // own follow-type request.
                                                        HouseDetailsPresenter.this.followTypes = followTypes;
                                                        houseOwnerList.setFollowTypeList(followTypes);
                                                        return houseOwnerList;
                                                    }
                                                })
                                        // 不必须
                                        : Observable.just(houseOwnerList);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    /**
     * 收藏房源
     */
    public void saveBookmark(BookMarkSet bookMarkSet, ResponseCallback<Object> callback) {
        request(houseDetailRepository.saveBookmarkSet(bookMarkSet), callback);
    }

    /**
     * 收藏夹列表
     */
    public void loadFavorites(String type, Long propertyUuid, ResponseCallback<List<FavoriteBean>> callback) {
        // Loads the favorite folders through a new ManagementDataLoader, together with the ids of
        // folders that already hold this property, then marks the matching folders. Both must emit
        // before the callback fires, and an error in either fails it.
        new ManagementDataLoader()
                .observeFavorites(type)
                .zipWith(
                        houseDetailRepository.hasFavorite(propertyUuid).flatMap(new ResultFunc<List<Long>>()),
                        new Func2<List<FavoriteBean>, List<Long>, List<FavoriteBean>>() {
                            @Override
                            public List<FavoriteBean> call(List<FavoriteBean> favoriteBeans, List<Long> longs) {
                                // 由已收藏列表设置收藏按钮的状态
                                // 是否在收藏夹列表
                                for (FavoriteBean favorite : favoriteBeans) {
                                    // A folder is checked when its id appears in the returned id
                                    // list; the others keep the check state they arrived with.
                                    // Example: ids [5, 9] and folders 5 and 7 check only folder 5.
                                    if (longs.contains(favorite.getFavoriteId()))
                                        favorite.setCheck(true);
                                }
                                return favoriteBeans;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    /**
     * 加载单个业主数据
     */
    public void loadSingleOwner(String houseId, ResponseCallback<SingleHouseOwner> callback) {
        // Fetches the contact phone data. If no follow types are cached yet, the follow types are
        // fetched alongside it.
        subscribeWithFollowTypes(houseDetailRepository.getContactPhone(houseId), callback);
    }

    /**
     * 删除房源记录
     */
    public void deleteHouseRecord(Long propertyUuid, Long recordId, Long trackUuId, ResponseCallback<Object> callback) {
        request(houseDetailRepository.deleteProperty(propertyUuid, recordId, trackUuId), callback);
    }

    /**
     * 获取分享信息
     */
    public void loadShareInfo(Long propertyUuid, String type, ResponseCallback<ShareInfoBean> callback) {
        request(houseDetailRepository.getShareInfo(propertyUuid, type), callback);
    }


    /**
     * 查询回呼电话
     */
    public void loadReturnCalls(ResponseCallback<ReturnCallList> callback) {
        request(houseDetailRepository.checkCallBackPhone(), callback);
    }

    /**
     * 验证独立电话权限
     */
    public void checkStatus(String uuid, String operatorName, String operatorDescription, ResponseCallback<Boolean> callback) {
        // Sends the static AppUtils.appTitle along with the caller's values.
        request(houseDetailRepository.checkUpdate(AppUtils.appTitle, uuid, operatorName, operatorDescription), callback);
    }

    /**
     * 提交回呼
     */
    public void submitReturnCall(ReturnCallParams params, ResponseCallback<ReturnCallBean> callback) {

        // Copies six fields of the params into the request body, which both dial endpoints share.
        BusinessBackRequest body = new BusinessBackRequest(
                params.getBusinessUuid(),
                params.getBusinessType(),
                params.getBcId(),
                params.getCaller(),
                params.getContactUuid(),
                params.getPhoneType());
        // 根据参数调用不一样的接口
        // 回呼电话
        if (params.getCallBackType() == 1) {
            // A call-back type of 1 uses callBackDial and 2 uses businessCallDial. Any other value
            // sends no request and leaves the callback uncalled.
            subscribeWithFollowTypes(houseDetailRepository.callBackDial(body), callback);
        }
        // 业主电话
        else if (params.getCallBackType() == 2) {
            subscribeWithFollowTypes(houseDetailRepository.businessCallDial(body), callback);
        }
    }

    public void submitFollow(FollowBody body, ResponseCallback<Object> callback) {
        request(houseDetailRepository.writePropertyFollow(body), callback);
    }

    /**
     * Runs ob through ResultFunc and delivers its payload. Follow types are fetched in parallel
     * only while the followTypes cache is empty; when fetched, they go into the cache but not into
     * the result. Observable.just captures the list reference at call time, so a list cached after
     * this call starts does not change its decision. Example: on a first call the cache is empty
     * and both requests run, and once a non-empty list is cached later calls send only ob.
     */
    private <T> Subscription subscribeWithFollowTypes(final Observable<BaseData<T>> ob, ResponseCallback<T> callback) {
        final Observable<List<FollowType>> followTypeObservables = houseDetailRepository.getFollowTypes()
                .flatMap(new ResultFunc<List<FollowType>>());
        return Observable.just(followTypes)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        new Func1<List<FollowType>, Observable<T>>() {
                            @Override
                            public Observable<T> call(List<FollowType> followTypes) {
                                // In the zip branch a failure of the follow-type request also
                                // fails the result, even when ob itself succeeded.
                                return followTypes.size() == 0
                                        ? followTypeObservables.zipWith(
                                        ob.flatMap(new ResultFunc<T>()),
                                        new Func2<List<FollowType>, T, T>() {
                                            @Override
                                            public T call(List<FollowType> followTypes, T result) {
                                                HouseDetailsPresenter.this.followTypes = followTypes;
                                                return result;
                                            }
                                        })
                                        : ob.flatMap(new ResultFunc<T>());
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(callback));
    }

    /**
     * Constructor injection sets the repository. The members injector then assigns the same field
     * again.
     */
    @Inject
    public HouseDetailsPresenter(PropertyDetailApi service) {
        this.houseDetailRepository = service;
    }

    /**
     * Left empty, whereas the other presenters in this document call getComponent().inject(this)
     * here.
     */
    @Override
    public void inject() {

    }

}
