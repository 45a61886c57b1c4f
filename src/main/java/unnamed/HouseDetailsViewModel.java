/*
 * Holds the state and requests behind a house details screen: observable fields for data binding,
 * permission and visibility flags, and calls into houseRepository whose results go to the
 * HouseDetailView. doMainBusiness loads the details and stores them, then computes permissions and
 * visibility flags from the management option. It then starts a remote modify check, builds the
 * house description and shows the details. Later actions such as loading owners, photos,
 * favorites, share info and return calls reuse the stored details and flags. So setHouseId,
 * setView and initPermissionChecker must come before doMainBusiness, and owner loads must follow a
 * successful details load.
 */
package unnamed;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.welvilia.assistant.view.base.BaseModelImpl;
import com.welvilia.data.bean.BookMarkSet;
import com.welvilia.data.bean.FavoriteBean;
import com.welvilia.data.bean.FollowBody;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HouseOwnerList;
import com.welvilia.data.bean.HousePhoto;
import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.bean.PermissionKey;
import com.welvilia.data.bean.ReturnCallBean;
import com.welvilia.data.bean.ReturnCallList;
import com.welvilia.data.bean.ReturnCallParams;
import com.welvilia.data.bean.ShareInfoBean;
import com.welvilia.data.bean.SingleHouseOwner;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 功能：房源详情业务类
 */
public class HouseDetailsViewModel extends BaseModelImpl {

    /**
     * Source of every network call in this class. The members injector fills it after
     * construction, so any load method called before injection fails.
     */
    @Inject
    HouseDetailsPresenter houseRepository;
    @Inject
    ManagementDataLoader commonRepository;

    /**
     * Starts at 769, the same value doMainBusiness sets on success. Error and empty results set
     * 253 and 217.
     */
    public ObservableField<Integer> pageStatus = new ObservableField<>(769);
    /**
     * Taken from the details response, then raised by one after each successful submitFollow.
     */
    public ObservableField<Integer> followCount = new ObservableField<>(0);
    /**
     * The three employee labels and the trust label are copied from the management option in
     * doMainBusiness. They stay unchanged when that option is absent.
     */
    public ObservableField<String> labelEmp0 = new ObservableField<>();
    public ObservableField<String> labelEmp1 = new ObservableField<>();
    public ObservableField<String> labelEmp2 = new ObservableField<>();
    public ObservableField<String> labelTrustNo = new ObservableField<>();
    /**
     * Each success that carries a management option sets these two flags to true only when the
     * option value is the string "1".
     */
    public ObservableField<Boolean> businessCallAllowed = new ObservableField<>(false);
    public ObservableField<Boolean> callbackAllowed = new ObservableField<>(false);
    /**
     * Set by updatePermissions from the housing-delete permission.
     */
    public ObservableField<Boolean> housingDeletable = new ObservableField<>(false);

    public boolean mustTrackType;
    /**
     * Decides whether callOwner loads owners or opens the apply dialog. It is set by
     * updatePermissions and forced to true after loadOwnersAndMark succeeds.
     */
    protected boolean canLookAtOwners;
    public boolean canAddPictures;
    public boolean canDownloadPictures;
    /**
     * Inverse of the owner list's hide-phone flag, refreshed on each owner load.
     */
    public boolean phoneVisible;
    /**
     * The five visibility flags are computed in doMainBusiness only when a management option is
     * present; until then they stay false. They feed buildHouseDesc.
     */
    private boolean fullAddressVisible;
    private boolean roomNoVisible;
    private boolean buildUnitVisible;
    private boolean buildingVisible;
    private boolean floorVisible;
    public int photoCount;
    /**
     * Holds only the latest loadHousePhotos request, which is the only request cancelRequest can
     * stop.
     */
    private Subscription subscription;
    private Long houseId;
    private HouseDetailsBean.HouseDetails houseDetails;
    private PermissionChecker permissionChecker;
    /**
     * Written twice on each details load: first by updatePermissions, then by the checkStatus
     * result, which wins whenever it arrives.
     */
    public boolean modifyAllowed = false;
    /**
     * Cached by the first successful loadReturnCalls and reused by every later call.
     */
    private ReturnCallList returnCallList;
    public HouseDetailView view;
    public int photoLimit;
    /**
     * 是否已显示业主信息
     */
    public boolean ownerShown;

    @Inject
    public HouseDetailsViewModel() {
    }

    /**
     * Must be set before doMainBusiness, which sends this id.
     */
    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    /**
     * Every callback here calls view without a null check, so it must be set before any request
     * starts.
     */
    public void setView(HouseDetailView view) {
        this.view = view;
    }

    /**
     * 初始化PermissionChecker
     */
    public void initPermissionChecker() {
        // Must run before doMainBusiness succeeds, because updatePermissions and hasPermission
        // call permissionChecker without a null check.
        permissionChecker = new PermissionChecker();

    }

    /**
     * 房源描述信息
     */
    private SpannableStringBuilder buildHouseDesc(boolean roomVisible,
                                                  boolean unitVisible, boolean floorVisible) {
        // The text is built as district, area and estate, each passed through valueOrDash, then
        // the floor level and total floor joined by a slash, three spaces, and the styled property
        // number. When floorVisible is false the level part is empty, so a total floor of 30 shows
        // as "/30" followed by three spaces.
        int floor = houseDetails.getFloor();
        int totalFloor = houseDetails.getTotalFloor();
        String floorLevel = FloorUtils2.getFloorLevel(floor, totalFloor);

        SpannableStringBuilder builder = new SpannableStringBuilder(ViewUtils2.valueOrDash
                (houseDetails.getDistrictName()));
        builder.append(" ").append(ViewUtils2.valueOrDash(houseDetails.getAreaName()))
                .append(" ").append(ViewUtils2.valueOrDash(houseDetails.getEstateName()))
                .append(" ").append(floorVisible ? String.valueOf(floorLevel) : "")
                .append("/").append(String.valueOf(totalFloor)).append("   ");

        // A null or empty property number appends nothing and adds no spans. Otherwise both spans
        // cover exactly the text just appended: if the builder is 20 long after a 5-character
        // number is appended, the spans run from 15 to 20. The true flag makes the 14 a
        // density-independent size.
        if (!TextUtils.isEmpty(houseDetails.getPropertyNo())) {
            builder.append(houseDetails.getPropertyNo());
            builder.setSpan(new ForegroundColorSpan(Color.GRAY),
                    builder.length() - houseDetails.getPropertyNo().length(),
                    builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true),
                    builder.length() - houseDetails.getPropertyNo().length(),
                    builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 更新上传图片、下载图片、修改及删除房源、查看业主权限
     */
    private void updatePermissions() {
        //上传图片权限
        canAddPictures = permissionChecker.isOwnPermission(PermissionKey.Companion.getAddPictures(),
                houseDetails.isMyDept(), houseDetails.getEmployeeId1());
        //下载图片权限
        canDownloadPictures = permissionChecker.isOwnPermission(PermissionKey.Companion
                .getPictureDownLoad(), houseDetails.isMyDept(), houseDetails.getEmployeeId1());
        //部分修改或全部修改房源权限
        modifyAllowed = permissionChecker.resolvePermission(PermissionKey.Companion.getPartialModification(),
                houseDetails.isMyDept(), permissionChecker.isCurrentEmployee(String.valueOf
                        (houseDetails.getEmployeeId1()))) ||
                permissionChecker.resolvePermission(PermissionKey.Companion.getModifyAll(),
                        houseDetails.isMyDept(), permissionChecker.isCurrentEmployee(String.valueOf
                                (houseDetails.getEmployeeId1())));
        //免申请查看业主权限
        canLookAtOwners = permissionChecker.checkLevel(PermissionKey.Companion.getLookAtTheOwnersNoNeedWriteApply(),
                permissionChecker.getSameDeptType());
        //房源删除权限
        housingDeletable.set(permissionChecker.resolvePermission(PermissionKey.Companion.getHousingDelete(),
                houseDetails.isMyDept(), permissionChecker.isCurrentEmployee(String.valueOf
                        (houseDetails.getEmployeeId1()))));
    }

    /**
     * 加载房源图片
     */
    public void loadHousePhotos(Long houseId, String usage, boolean useLoading) {
        // Replaces the stored subscription with this request so that cancelRequest can stop it.
        // The loading dialog is raised at start only when useLoading is true. On success the
        // photos go to the view together with the repository's photosLoaded value; an empty result
        // shows nothing.
        subscription = houseRepository.loadHousePhotos(houseId, usage,
                new LoadingDataProvider<List<HousePhoto>>(getDialogStatusObs()) {

                    @Override
                    public void onStart() {
                        if (useLoading)
                            HouseDetailsViewModel.this.getDialogStatusObs().set(true);
                    }

                    @Override
                    public void onSuccess(List<HousePhoto> data) {
                        view.showPhotos(data, houseRepository.photosLoaded);
                    }

                    @Override
                    public void onEmpty(String msg) {
                    }
                });
    }

    /**
     * 获取房源收藏状态
     */
    public void loadFavorites(Long houseId) {
        // Queries favorites for the fixed type "property". Only the success path is handled here,
        // and the list goes straight to the view.
        houseRepository.loadFavorites("property", houseId, new
                StatusDataProvider<List<FavoriteBean>>() {
                    @Override
                    public void onSuccess(List<FavoriteBean> data) {
                        view.showFavorites(data);
                    }
                });
    }

    /**
     * 房源修改查询
     *
     * @param deptId    房源所在部门id
     * @param empId     房源所负责经纪人id
     * @param propertyType   房源类型
     */
    public void queryModifyPermission(long deptId, long empId, String propertyType) {
        // The ids are sent as strings. The answer overwrites modifyAllowed, including any value
        // set earlier by updatePermissions.
        houseRepository.checkStatus(String.valueOf(deptId), String.valueOf(empId), propertyType, new StatusDataProvider<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                modifyAllowed = data;
            }
        });
    }

    /**
     * 联系房东系列（等级判断，是否显示过信息判断）
     */
    public void callOwner() {
        // Without the no-apply permission, the view is asked to show the apply dialog instead of
        // loading owners. With the permission, owners load only while ownerShown is false.
        if (canLookAtOwners) {
            // When owners are marked as shown, a repeat request only shows a toast and sends
            // nothing.
            if (ownerShown) {
                AppUtils.showToast("业主信息已显示");
            } else {
                // Uses the property UUID from the stored details, so doMainBusiness must have
                // succeeded first or houseDetails is null.
                loadOwners(houseDetails.getPropertyUuid());
            }
        } else {
            view.showApplyDialog();
        }
    }

    /**
     * 加载房源房东
     */
    public void loadOwners(String houseUUId) {
        // On success this updates phone visibility and rebuilds the description using the
        // room-number and building flags, not the full-address and unit flags that doMainBusiness
        // uses. It then hands both to the view. An empty result is ignored.
        houseRepository.loadHouseOwners(houseUUId,
                new LoadingDataProvider<HouseOwnerList>(getDialogStatusObs()) {
                    @Override
                    public void onSuccess(HouseOwnerList data) {
                        phoneVisible = !data.isHidePhone();
                        houseDetails.setHouseDesc(buildHouseDesc(roomNoVisible, buildingVisible, floorVisible));
                        view.showOwners(data, houseDetails);
                    }

                    @Override
                    public void onEmpty(String msg) {
                    }
                });
    }

    /**
     * 加载房源房东并标记为可查看业主
     */
    public void loadOwnersAndMark(Long houseId, String usage, String queryType) {
        // Handles the result the same way as loadOwners but uses the paged query. Success also
        // sets canLookAtOwners, so later callOwner calls load owners directly instead of opening
        // the apply dialog.
        houseRepository.loadHouseOwnersPaged(usage, houseId, queryType, new LoadingDataProvider<HouseOwnerList>(getDialogStatusObs()) {
            @Override
            public void onSuccess(HouseOwnerList data) {
                phoneVisible = !data.isHidePhone();
                houseDetails.setHouseDesc(buildHouseDesc(roomNoVisible, buildingVisible, floorVisible));
                view.showOwners(data, houseDetails);
                canLookAtOwners = true;
            }

            @Override
            public void onEmpty(String msg) {
            }
        });
    }

    /**
     * 收藏操作提交
     */
    public void submitBookMark(BookMarkSet markSet, Long houseId) {
        // This call reports success through onEmpty. The base handling runs first, then a toast
        // shows, then favorites are reloaded so the view gets the new state. onSuccess does
        // nothing.
        houseRepository.saveBookmark(markSet, new StatusDataProvider<Object>() {
            @Override
            public void onEmpty(String msg) {
                super.onEmpty(msg);
                AppUtils.showToast("操作成功");
                loadFavorites(houseId);
            }

            @Override
            public void onSuccess(Object data) {
            }
        });
    }

    /**
     * 获取房东详情
     */
    public void loadSingleOwner(int index, String custId) {
        // index is passed back to the view unchanged, together with the owner data and the
        // repository's follow types.
        houseRepository.loadSingleOwner(custId, new LoadingDataProvider<SingleHouseOwner>
                (getDialogStatusObs()) {

            @Override
            public void onSuccess(SingleHouseOwner data) {
                view.showOwnerFollow(index, data, houseRepository.followTypes);
            }

            @Override
            public void onEmpty(String msg) {
            }
        });
    }

    /**
     * 操作提交
     */
    public void submitAction(Long friendUuid, long propertyId, long followTree) {
        houseRepository.deleteHouseRecord(friendUuid, propertyId, followTree, new LoadingDataProvider
                <Object>(getDialogStatusObs()) {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onEmpty(String msg) {
                // As with bookmarks, success arrives as an empty result. This is where the
                // apply dialog is hidden.
                AppUtils.showToast("操作成功");
                view.hideApplyDialog();
            }
        });
    }

    /**
     * 分享内容获取
     */
    public void loadShareInfo(Long houseId, String shareType) {
        // The share content goes straight to the view; an empty result shows nothing.
        houseRepository.loadShareInfo(houseId, shareType, new LoadingDataProvider<ShareInfoBean>
                (getDialogStatusObs()) {
            @Override
            public void onSuccess(ShareInfoBean data) {
                view.showShare(data);
            }

            @Override
            public void onEmpty(String msg) {
            }
        });
    }

    /**
     * 跟进操作中房源信息跟进提交
     */
    public void submitFollow(FollowBody followBody) {
        houseRepository.submitFollow(followBody, new StatusDataProvider<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Raises the local count without reloading the details; for example 3 becomes 4.
                followCount.set(followCount.get() + 1);
                AppUtils.showToast("提交成功");
            }
        });
    }

    /**
     * 请求房源回拨权限（如已获取直接显示）
     */
    public void loadReturnCalls(String houseId, String tel, String usage, int position) {
        // The first call fetches and caches the list. Every later call reuses the cached list
        // without a request, passing through the same house id, phone, usage and position.
        if (returnCallList == null) {
            houseRepository.loadReturnCalls(new LoadingDataProvider<ReturnCallList>
                    (getDialogStatusObs()) {

                @Override
                public void onSuccess(ReturnCallList data) {
                    returnCallList = data;
                    view.showReturnCall(houseId, tel, usage, data, position);
                }

                @Override
                public void onEmpty(String msg) {
                }
            });
        } else {
            view.showReturnCall(houseId, tel, usage, returnCallList, position);
        }
    }

    /**
     * 回拨提交
     */
    public void submitReturnCall(ReturnCallParams callParams, FollowBody followBody) {
        houseRepository.submitReturnCall(callParams, new LoadingDataProvider<ReturnCallBean>
                (getDialogStatusObs()) {

            @Override
            public void onEmpty(String msg) {

            }

            @Override
            public void onSuccess(ReturnCallBean data) {
                // When the response does not require a follow-up, nothing more happens. Otherwise
                // its unique id and follow UUID are copied into the caller's followBody, which is
                // then given to the view with the follow types and the number 2.
                if (!data.isMustWritefollow()) {
                    return;
                }
                followBody.setUniqueId(data.getUniqueId());
                followBody.setFollowUuid(data.getFollowUuid());
                view.showFollowTypes(houseRepository.followTypes, followBody, 2);
            }
        });
    }

    /**
     * 房源信息view权限
     */
    public boolean hasPermission(int cusType, int viewId) {
        // cusType 0 to 3 selects which permission is checked first through isOwnPermission. If
        // that check passes, viewId picks a level check for floor, room number or seat. Any other
        // viewId or cusType gives false. doMainBusiness passes privy minus one, so privy 1 maps to
        // case 0 and privy 4 to case 3.
        boolean result = true;
        switch (cusType) {
            case 0:
                // The one-element array holds a single result, just like the plain booleans in the
                // other cases.
                boolean[] simpleResult = new boolean[1];
                simpleResult[0] = permissionChecker.isOwnPermission(PermissionKey.Companion.getPublicDetailsSee(),
                        houseDetails.isMyDept(),
                        houseDetails.getEmployeeId1());

                if (simpleResult[0]) {
                    switch (viewId) {
                        case R.id.detailsFloorText://公盘房源详情楼层
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getPublicDetailsSeeFloor(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.roomInfoText://公盘房源房号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getPublicDetailsRoomCode(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.detailsSeatText://公盘房源座位号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getPublicDetailsFieldViewSeatLocation(),
                                    permissionChecker.getSameDeptType());
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
                break;
            // Same flow as case 0, using the Disk permission keys.
            case 1:
                boolean diskResult = permissionChecker.isOwnPermission(PermissionKey.Companion.getDiskSee(),
                        houseDetails.isMyDept(),
                        houseDetails.getEmployeeId1());
                if (diskResult) {
                    switch (viewId) {
                        case R.id.detailsFloorText://私盘房源详情楼层
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getDiskDetailsSeeFloor(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.roomInfoText://私盘房源房号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getDiskDetailsRoomNo(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.detailsSeatText://私盘房源座位号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getDiskDetailsFieldViewSeatLocation(),
                                    permissionChecker.getSameDeptType());
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
                break;
            // Same flow, using the SpecialDisk permission keys.
            case 2:
                boolean resultRestricted = permissionChecker.isOwnPermission(PermissionKey.Companion.getSpecialDiskDetailsSee(),
                        houseDetails.isMyDept(),
                        houseDetails.getEmployeeId1());
                if (resultRestricted) {
                    switch (viewId) {
                        case R.id.detailsFloorText://限制房源详情楼层
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getSpecialDiskDetailsFloor(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.roomInfoText://限制房源房号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getSpecialDiskDetailsRoomCode(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.detailsSeatText://限制房源座位号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getSpecialDiskDetailsFieldViewSeatLocation(),
                                    permissionChecker.getSameDeptType());
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
                break;
            // Same flow with the Closure keys, except the room-number check, which uses the
            // BlockTableList room-code key.
            case 3:
                boolean resultBlocked = permissionChecker.isOwnPermission(PermissionKey.Companion.getClosureDetailsSee(),
                        houseDetails.isMyDept(),
                        houseDetails.getEmployeeId1());
                if (resultBlocked) {
                    switch (viewId) {
                        case R.id.detailsFloorText://封盘房源详情楼层
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getClosureDetailsSeeFloor(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.roomInfoText://封盘房源房号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getBlockTableListSeeRoomCode(),
                                    permissionChecker.getSameDeptType());
                            break;
                        case R.id.detailsSeatText://封盘房源座位号
                            result = permissionChecker.checkLevel(PermissionKey.Companion.getClosureDetailsFieldViewSeatLocation(),
                                    permissionChecker.getSameDeptType());
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
                break;
            // A privy outside 1 to 4 arrives here, so every view check is denied.
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * 撤销网络请求
     */
    public void cancelRequest() {
        // Unsubscribes only an active photo request; the other requests here keep running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 重置业主信息显示标识
     */
    public void resetOwnerShown() {
        // Lets the next callOwner load the owners again.
        ownerShown = false;
    }

    @Override
    public void doMainBusiness() {
        // Loads the details for the id given to setHouseId. Unlike the other loads, this provider
        // also receives the API status observable.
        houseRepository.loadHouseDetails(houseId,
                new LoadingDataProvider<HouseDetailsBean>(getDialogStatusObs(), getApiStatusLv()) {

                    @Override
                    public void onSuccess(HouseDetailsBean data) {
                        // Order matters here. houseDetails must be stored before updatePermissions
                        // and hasPermission read it, and the visibility flags must be set before
                        // buildHouseDesc runs at the end.
                        pageStatus.set(769);
                        houseDetails = data.getHouseDetails();
                        photoCount = data.getHouseDetails().getPhotoCount();
                        followCount.set(data.getFollowCount());
                        updatePermissions();
                        ManageOptionBean managementOption = data.getManagementOption();
                        // Without a management option the labels, call flags, visibility flags,
                        // mustTrackType and photoLimit all keep their earlier values.
                        if (managementOption != null) {
                            labelEmp0.set(managementOption.getLabelEmp0());
                            labelEmp1.set(managementOption.getLabelEmp1());
                            labelEmp2.set(managementOption.getLabelEmp2());
                            data.getHouseDetails().setTelemarketingHouse(managementOption.getFapidSales());
                            labelTrustNo.set(managementOption.getLabelTrustNo());
                            // Full address needs three things: the room number is not hidden
                            // (value "0"), the room permission holds for the privy type, and the
                            // Fangh option is "0". The && chain stops early, so hasPermission runs
                            // only when the first check passes. For example, privy 2 with a
                            // hide-room value of "0" checks case 1 for roomInfoText.
                            fullAddressVisible = "0"
                                    .equals(managementOption.getPRP_HideRoomNo()) &&
                                    hasPermission(houseDetails.getPrivy() - 1, R.id
                                            .roomInfoText) && "0"
                                    .equals(managementOption.getPRP_SeeOwnerSameAsFangh());
                            // Same as fullAddressVisible without the Fangh option.
                            roomNoVisible = "0"
                                    .equals(managementOption.getPRP_HideRoomNo()) &&
                                    hasPermission(houseDetails.getPrivy() - 1, R.id
                                            .roomInfoText);
                            // Needs the build-and-unit option not hidden, the seat permission, and
                            // the Dongz option set to "0".
                            buildUnitVisible = "0".equals(managementOption.getPRP_HideBuildAndUnit()) &&
                                    hasPermission(houseDetails.getPrivy() - 1, R.id.detailsSeatText) &&
                                    "0".equals(managementOption.getPRP_SeeOwnerSameAsDongz());
                            // Checks the hide-room-number option rather than the build-and-unit
                            // one, together with the seat permission.
                            buildingVisible = "0".equals(managementOption.getPRP_HideRoomNo()) &&
                                    hasPermission(houseDetails.getPrivy() - 1, R.id
                                            .detailsSeatText);
                            floorVisible = hasPermission(houseDetails.getPrivy() - 1, R.id.detailsFloorText);
                            businessCallAllowed.set("1".equals(managementOption.getPRF_APP_BUSINESSCALL_ALLOW()));
                            callbackAllowed.set("1".equals(managementOption.getPRF_APP_CALLBACK_ALLOW()));
                            mustTrackType = "1".equals(managementOption.getPRP_AddTracMustTracType());
                            // Integer.valueOf throws NumberFormatException for a null or
                            // non-numeric photo count. That exception stops this handler before
                            // the description is built and the view is shown.
                            photoLimit = Integer.valueOf(managementOption.getPRP_PhotoCount());
                        }
                        // Starts the remote modify check. Its answer can arrive after showDetails
                        // and then overwrites modifyAllowed.
                        queryModifyPermission(data.getHouseDetails().getDeptId1(),
                                data.getHouseDetails().getEmployeeId1(),
                                data.getHouseDetails().getUsageType());
                        // Uses fullAddressVisible and buildUnitVisible, while the owner loaders
                        // use roomNoVisible and buildingVisible.
                        houseDetails.setHouseDesc(buildHouseDesc(fullAddressVisible, buildUnitVisible, floorVisible));
                        view.showDetails(data);
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        // The base error handling runs first, then the page status changes.
                        super.onError(errorInfo);
                        pageStatus.set(253);
                    }

                    @Override
                    public void onEmpty(String msg) {
                        pageStatus.set(217);
                    }
                });
    }
}
