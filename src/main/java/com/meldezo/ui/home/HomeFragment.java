/*
 * Runs the home tab: an agent header with published-house counts, a four-column grid of nine
 * shortcut buttons, an optional banner carousel above the grid, and a QR-scan entry. On view
 * creation it binds the views, builds the buttons, and requests the grab counts and the banners.
 * Each resume reloads the broker's counts and the grab counts, and the grab-count response
 * rebuilds the buttons so their badges change. The three assistant buttons go through
 * requestPersonStatus, then routeByStatus, and sometimes checkErpAuthorization before MainActivity
 * opens. The scan button asks for the camera permission and starts the capture screen, and
 * onActivityResult turns the scanned text into a house id and kind.
 */
package com.meldezo.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welvilia.assistant.view.main.MainActivity;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.params.ApiStatus;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.base.BaseActivity;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.activity.ListActivity;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.action.BrokerAction;
import com.meldezo.newapi.action.java.ActivityAction;
import com.meldezo.newapi.base.BaseJavaPageResponse;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.activity.ListActivityRequest;
import com.meldezo.newapi.request.broker.BrokerModel;
import com.meldezo.newapi.request.broker.IsERPLoginAuthorizationModel;
import com.meldezo.newapi.response.broker.BrokerResult;
import com.meldezo.newapi.response.broker.IsERPLoginAuthorizationResult;
import com.meldezo.newapi.response.broker.NewGetReqPublishCountResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.ui.GrabCustomerActivity;
import com.meldezo.ui.GrabHouseActivity;
import com.meldezo.ui.HouseDetailInfoActivity;
import com.meldezo.ui.housesouce.HousingResourceActivity;
import com.meldezo.ui.main.calculator.CalculatorListActivity;
import com.meldezo.ui.main.callhistory.CallHistoryActivity;
import com.meldezo.ui.store.broker.SearchAgentActivity;
import com.meldezo.ui.store.store.SearchStoreActivity;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.utils.UmengUtils;
import com.meldezo.utils.permissiongen.BluePermissionBuilder;
import com.meldezo.utils.permissiongen.BluePermissionCore;
import com.meldezo.widget.view.BlueDialog;
import com.meldezo.widget.view.CircleImageView;
import com.meldezo.widget.view.web.WebActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import unnamed.AppUtils;
import unnamed.BannerPagerAdapter;
import unnamed.HomeIconAdapter;
import unnamed.HouseListPresenter;
import unnamed.LoginPrefs;
import unnamed.PersonHolder;
import unnamed.ResponseCallback;
import unnamed.ViewItemModel;

/**
 * The host must be a BaseActivity, because the progress-dialog callbacks in checkErpAuthorization
 * and requestPersonStatus cast getActivity() to it.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_house_count_hint)
    TextView mTvHouseCountHint;
    @BindView(R.id.riv_userhead)
    CircleImageView mCivHead;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_scan)
    TextView mScan;
    /**
     * Set in onCreateView and released in onDestroyView. The bound view fields must not be touched
     * after the release.
     */
    Unbinder unbinder;
    /**
     * Number of grid columns. The nine buttons added in buildHomeButtons fill two rows of 4 and a
     * third row of 1.
     */
    private final int spanCount = 4;
    /**
     * Created in setupAdapter each time the view is built. After that, buildHomeButtons only
     * clears and refills this same list object and never replaces it.
     */
    private List<HomeButtonInfoSelectorBean> buttonInfos;
    /**
     * Null during the first buildHomeButtons call, because setupAdapter fills the list before it
     * creates the adapter. That is why buildHomeButtons checks it before notifying.
     */
    private HomeIconAdapter adapter;
    /**
     * Filled by loadGrabCount and handed to the two grab buttons through setBadgeCount. They stay 0
     * until the first successful response.
     */
    private int reqCount, publishCount;
    /**
     * ruleMessage and ruleTitle are the body and title of the dialog in checkErpAuthorization. It
     * shows on a negative authorization answer and on failure code 2.
     */
    private final String ruleMessage = "“示例网发盘的有效房源满3套，且跟盘满6套”\n暂时无法使用巧房功能,请去完成相关任务";
    private final String ruleTitle = "您不满足以下条件";
    /**
     * Stays null until the scan button is first tapped. onRequestPermissionsResult forwards to it
     * only when it is set.
     */
    BluePermissionCore permissionCore;

    public HomeFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_home, container, false);
        // Binding has to come before initViews, since initViews and everything it calls use the
        // bound mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        setupAdapter();
        // onResume calls this again, so the first display of the tab sends two grab-count
        // requests.
        loadGrabCount();
        // Only called from here, so the banner header is added at most once per created view.
        loadActivityBanners();
    }

    void setupAdapter() {
        // The buttons are built before the adapter exists, so the grid starts with all nine
        // entries. The badges are 0 until a grab-count response arrives.
        buttonInfos = new ArrayList<>();
        buildHomeButtons();
        adapter = new HomeIconAdapter(buttonInfos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A NullPointerException raised while looking up the tapped entry or running its
                // listener is printed and swallowed. In that case the tap does nothing.
                try {
                    HomeButtonInfoSelectorBean clickitem = (HomeButtonInfoSelectorBean) HomeFragment.this.adapter.getData().get(position);
                    clickitem.t.getClickListener().onClick(view);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadBrokerInfo is asynchronous. The text set just below shows the counts stored in
        // LoginPrefs until its response replaces them.
        loadBrokerInfo();
        loadGrabCount();
        mTvHouseCountHint.setText("当前发布二手房 " + LoginPrefs.getTradeCount() + " 租房 " + LoginPrefs.getLeaseCount() + "套");
    }

    private void updateAgentHeader() {
        String sheadUrl = LoginPrefs.getHeadUrl();
        String uname = LoginPrefs.getAgentName();
        // An absent or empty URL falls back to the default head drawable without starting an image
        // load.
        if (sheadUrl == null || "".equals(sheadUrl)) {
            mCivHead.setImageResource(R.drawable.brand_default_head);
        } else {
            // The default head drawable is passed for both drawable arguments, so that image is
            // what the user sees whenever the load does not supply one.
            ImageUtils.showImg(sheadUrl, mCivHead, getActivity(), R.drawable.brand_default_head,
                    R.drawable.brand_default_head, ImageView.ScaleType.CENTER_CROP);
        }
        mTvAgentName.setText(uname);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header is filled only here, not in onResume. Changes to the stored name or head URL
        // show up when the fragment's activity is created again.
        updateAgentHeader();

    }


    private void loadBrokerInfo() {
        BrokerAction brokerAction = ApiCache.getBrokerAction();
        BrokerModel model = new BrokerModel();
        // Reads key "custid" from the "login" preferences and falls back to an empty string when
        // it is absent.
        model.setId(getActivity().getSharedPreferences("login", Context.MODE_PRIVATE).getString("custid", ""));
        model.setHasDescription(Boolean.valueOf(true));
        brokerAction.getBrokerInfo(model).enqueue(new BaseCallBack() {
            public void handleFail(int code, String msg, BrokerResult data) {
                // The toast is shown only while the fragment is attached, since getResources needs
                // a host.
                if (getActivity() != null && isAdded()) {

                    Toast.makeText(getActivity(), getResources().getString(R.string.dialog_get_failed), Toast.LENGTH_SHORT).show();
                }
            }

            public void handleSuccess(BrokerResult result) {
                // A response that arrives after onDestroyView finds no view and is dropped.
                // Nothing is saved in that case.
                if (getView() != null) {
                    int leasehousecount = 0, secondhandhousecount = 0;
                    // Each count is read in its own try block. For example, if getBroker() returns
                    // null, both reads fail, both counts stay 0, and "0" and "0" are saved.
                    try {
                        leasehousecount = result.getBroker().getLeaseCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        secondhandhousecount = result.getBroker().getTradeCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // saveLease takes the lease count first and the trade count second. The hint
                    // text shows the trade count first.
                    LoginPrefs.saveLease(leasehousecount + "", secondhandhousecount + "");
                    mTvHouseCountHint.setText("当前发布二手房 " + secondhandhousecount + " 租房 " + leasehousecount + "套");

                }


            }

            @Override
            public void onSuccess(BaseNetResponse data) {
                handleSuccess((BrokerResult) data);

            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse data) {
                handleFail(code, msg, (BrokerResult) data);
            }
        });
    }

    private void checkErpAuthorization(final int type) {
        IsERPLoginAuthorizationModel model = new IsERPLoginAuthorizationModel();
        model.setBrokerId(LoginPrefs.getBrokerId());
        Log.d("获取经纪人ID",model.getBrokerId()+"");
        BrokerAction brokerAction = ApiCache.getBrokerAction();
        // onStart and onEnd show and dismiss the progress dialog around the request, whatever its
        // result.
        brokerAction.isErpLoginAuthorization(model).enqueue(new BaseCallBack() {
            public void handleSuccess(IsERPLoginAuthorizationResult isserplogin) {
                // A true answer opens MainActivity with the same type the button passed. A false
                // answer shows the rule dialog, which has only a confirm button.
                if (isserplogin.isIsAuthorization()) {
                    MainActivity.start(getActivity(), type);
                } else {
                    BlueDialog dialog = new BlueDialog();

                    dialog.setParams("确定", null,
                            ruleMessage, ruleTitle);
                    dialog.show(getActivity().getFragmentManager(),
                            "巧房tab");
                }
            }

            @Override
            public void onStart() {
                ((BaseActivity) getActivity()).showProgressDialog("请稍等……");
            }

            @Override
            public void onEnd() {
                ((BaseActivity) getActivity()).dismissProgressDialog();
            }

            public void handleFail(IsERPLoginAuthorizationResult isserplogin, int code, String errorMessage) {
                // Failure code 2 is handled like a negative answer and shows the same rule dialog.
                // Any other code shows a toast of the form "(code)message".
                if (code == 2) {
                    BlueDialog dialog = new BlueDialog();

                    dialog.setParams("确定", null,
                            ruleMessage, ruleTitle);
                    dialog.show(getActivity().getFragmentManager(),
                            "巧房tab");
                } else {
                    Toast.makeText(getContext(), "(" + code + ")" + errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(BaseNetResponse data) {
                handleSuccess((IsERPLoginAuthorizationResult) data);
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse data) {
                handleFail((IsERPLoginAuthorizationResult) data, code, msg);
            }
        });
    }

    private void loadActivityBanners() {
        ActivityAction activityAction = ApiCache.getActivityAction();
        ListActivityRequest listActivityRequest = new ListActivityRequest();
        // The filter values are sent as given. Asking for page 1 with a size of 20 means one
        // request can yield at most 20 banners.
        listActivityRequest.setActivitySuit(2);
        listActivityRequest.setHomePageDisplay(1);
        listActivityRequest.setHomeScreenDisplay(1);
        listActivityRequest.setPageNum(1);
        listActivityRequest.setPageSize(20);
        activityAction.listActivity(listActivityRequest).enqueue(new BaseJavaCallBack() {
            @Override
            public void onFail(int code, String msg, BaseJavaResponse data) {
                handleFail(code, msg, (BaseJavaPageResponse) data);
            }

            @Override
            public void onSuccess(BaseJavaResponse data) {
                handleSuccess((BaseJavaPageResponse) data);
            }

            public void handleSuccess(final BaseJavaPageResponse<ListActivity> page) {

                // With a null or empty list no header is added, so the grid starts at the top of
                // the RecyclerView.
                if (page.getList() != null && page.getList().size() != 0) {
                    BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter() {
                        @Override
                        public int getCount() {
                            return page.getList().size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            // instantiateItem returns the view itself as the page key, so an
                            // identity comparison is enough here.
                            return view == object;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {

                            // Removes the page view that instantiateItem added. Without this,
                            // ViewPager would keep stale pages in its container.
                            container.removeView((View) object);
                        }


                        @Override
                        public Object instantiateItem(ViewGroup container, final int position) {
                            // Each page is a new image view loaded from that item's image URL.
                            // Tapping it opens that item's activity URL in WebActivity.
                            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
                            simpleDraweeView.setImageURI(Uri.parse(page.getList().get(position).getImageUrl()));
                            container.addView(simpleDraweeView);
                            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebActivity.ActivityStart(getContext(), page.getList().get(position).getActivityUrl());
                                }
                            });
                            return simpleDraweeView;
                        }
                    };

                    // The layout is inflated against mRecyclerView only for its layout params and
                    // is not attached to it. BaseQuickAdapter then places it as a header above the
                    // buttons.
                    RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_advertising, mRecyclerView, false);
                    ViewPager mViewPager = (ViewPager) rl.findViewById(R.id.vp_advertising);
                    CircleIndicator circleIndicator = (CircleIndicator) rl.findViewById(R.id.circle_indicator);
                    adapter.addHeaderView(rl);
                    mViewPager.setAdapter(bannerPagerAdapter);
                    // The indicator is wired only for two or more banners. With a single banner it
                    // is left unbound.
                    if (bannerPagerAdapter.getCount() > 1) {
                        circleIndicator.setViewPager(mViewPager);
                        bannerPagerAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
                    }
                }
            }

            // A failed request is ignored, so the banner header is simply absent.
            public void handleFail(int code, String msg, BaseJavaPageResponse<ListActivity> data) {

            }
        });
    }

    private void loadGrabCount() {
        BaseNetRequest baseRequest = new BaseNetRequest();
        BaseCallBack callBack = new BaseCallBack() {
            @Override
            public void onSuccess(BaseNetResponse data) {
                handleSuccess((NewGetReqPublishCountResponse) data);
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse data) {
                handleFail(code, msg, (NewGetReqPublishCountResponse) data);
            }

            public void handleSuccess(NewGetReqPublishCountResponse t) {

                // Null counts from the server become 0. For example, reqCount 3 with a null
                // publishCount shows badges 3 and 0.
                reqCount = t.getReqCount() == null ? 0 : t.getReqCount();
                publishCount = t.getPublishCount() == null ? 0 : t.getPublishCount();
                Log.e("执行到这里了", "执行到这里了" + reqCount + "  -" + publishCount);
                // Rebuilds all nine buttons so that the new counts reach the two grab badges.
                buildHomeButtons();
            }

            public void handleFail(int code, String msg, NewGetReqPublishCountResponse data) {
                // Codes 1 and 2 each get their own message, and every other code gets the
                // network-error string. Each toast is shown only while the fragment is attached.
                switch (code) {
                    case 1:
                        if (getActivity() != null && isAdded())
                            Toast.makeText(getActivity(), "未获取到抢客户及房源相关数量", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        if (getActivity() != null && isAdded())
                            Toast.makeText(getActivity(), "获取可抢客户房源数据失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        if (getActivity() != null && isAdded())
                            Toast.makeText(getActivity(), getResources().getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show();
                        break;
                }


            }
        };
        BrokerAction brokerAction = ApiCache.getBrokerAction();
        // The request carries no fields of its own. Which counts come back depends on the server.
        brokerAction.getGrabcount(baseRequest).enqueue(callBack);
    }

    @OnClick(R.id.tv_scan)
    void onOnClickListenerScan(View v) {
        // onCancel does nothing, so refusing the camera permission leaves the screen unchanged.
        permissionCore = BluePermissionBuilder.getFunctionPermissionFragment(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {  //全部通过
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 0 is not checked in onActivityResult. There, only resultCode and
                // the "result_type" extra decide what happens.
                startActivityForResult(intent, 0);

            }

            @Override
            public void onCancel() { //有一个失败的
            }
        }); //权限回调

        // The same code 0 is passed back through onRequestPermissionsResult to permissionCore.
        permissionCore.requestPermissions(new String[]{Manifest.permission.CAMERA},  //权限列表
                0);  //各自定义一个唯一的RequestCode

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the permission helper would never learn the outcome, and
        // onAllAllow would not run.
        if (permissionCore != null)
            permissionCore.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int houseID = 0;
        // A cancelled scan, or a result_type other than 1, leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            int type = data.getIntExtra("result_type", 0);
            String result = data.getStringExtra("result_string");
            if (type == 1) {

                // Splits the scanned text on "/" and looks for the segments "cz" or "es". For
                // "x/es/123" the kind is "es" and the id is "123". For "cz/5/es" the later "es"
                // sets the kind while the id stays "5", because that "es" has no segment after it.
                String[] mList = result.split("/");
                String strID = null, strCZOrES = null;
                for (int i = 0; i < mList.length; i++) {
                    if ("cz".equals(mList[i])) {
                        if (i+1<mList.length) {
                            strID = mList[i + 1];
                        }
                        strCZOrES = mList[i];
                    } else if ("es".equals(mList[i])) {
                        if (i+1<mList.length){
                            strID = mList[i + 1];
                        }
                        strCZOrES = mList[i];
                    }
                }

                // The id segment must be an integer for parseInt. With no id found, or an id that
                // is not an integer, a hint toast is shown instead.
                if (!(StringUtils.isEmpty(strID))) {
                    try {
                        houseID = Integer.parseInt(strID);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(getContext(), getString(R.string.scan_home));
                        return;
                    }
                    // "es" opens the detail screen with 2 and "cz" with 1. In both cases the
                    // parsed id is passed and the second argument is empty.
                    if ("es".equals(strCZOrES)) {
                        HouseDetailInfoActivity.Companion.start(getContext(), houseID, "", 2);
                    } else if ("cz".equals(strCZOrES) && !(StringUtils.isEmpty(strID))) {
                        HouseDetailInfoActivity.Companion.start(getContext(), houseID, "", 1);
                    }
                } else
                    ToastUtils.showShort(getContext(), getString(R.string.scan_home));
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are released. Callbacks guard with getView() or isAdded()
        // where shown.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.card_view)
    public void onViewClicked() {
        // Opens the housing resource screen with the flag true.
        HousingResourceActivity.launch(getContext(), true);
    }

    /**
     * Clears and refills buttonInfos in display order: grab customer, grab house, loan tool, call
     * history, find agent, find store, and the assistant's entries (its houses, its customers,
     * viewings).
     */
    void buildHomeButtons() {
        // Every call rebuilds all nine entries from scratch, with fresh listeners and the current
        // badge counts.
        this.buttonInfos.clear();
        ViewItemModel grabCustomerItem = new ViewItemModel();
        grabCustomerItem.setTitle("抢客户");
        grabCustomerItem.setColor(Color.parseColor("#fdbb1e"));
        grabCustomerItem.setTextRes(R.string.iconf_robCustomer);
        grabCustomerItem.setChecked(true);
        // reqCount is set via setBadgeCount, and publishCount the same way below. Their values at the
        // time of this call are the ones shown.
        grabCustomerItem.setBadgeCount(reqCount);
        grabCustomerItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GrabCustomerActivity.class);
                startActivity(intent);
                UmengUtils.addEvent(getContext(), R.string.event_main_grab_customer);

            }
        });
        ViewItemModel grabHouseItem = new ViewItemModel();
        grabHouseItem.setTitle("抢房源");
        grabHouseItem.setColor(Color.parseColor("#f45d5d"));
        grabHouseItem.setTextRes(R.string.iconf_robHousingResource);
        grabHouseItem.setBadgeCount(publishCount);
        grabHouseItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GrabHouseActivity.class);
                startActivity(intent);
                UmengUtils.addEvent(getContext(), R.string.event_main_grab_house);

            }
        });
        ViewItemModel loanToolItem = new ViewItemModel();
        loanToolItem.setTitle("房贷工具");
        loanToolItem.setColor(Color.parseColor("#61c1bf"));
        loanToolItem.setTextRes(R.string.iconf_houseloantool);
        loanToolItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalculatorListActivity.start(getActivity());
                UmengUtils.addEvent(getContext(), R.string.event_main_calculator);

            }
        });
        ViewItemModel callHistoryItem = new ViewItemModel();
        callHistoryItem.setTitle("通话记录");
        callHistoryItem.setColor(Color.parseColor("#559aed"));
        callHistoryItem.setTextRes(R.string.iconf_callHistory);
        callHistoryItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallHistoryActivity.launch(getActivity());
                UmengUtils.addEvent(getContext(), R.string.event_main_call_history);

            }
        });
        ViewItemModel findAgentItem = new ViewItemModel();
        findAgentItem.setTitle("找经纪人");
        findAgentItem.setColor(Color.parseColor("#7E74C0"));
        findAgentItem.setTextRes(R.string.iconf_agent);
        findAgentItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchAgentActivity.start(getActivity());
                UmengUtils.addEvent(getContext(), R.string.event_main_search_agent);

            }
        });
        ViewItemModel findStoreItem = new ViewItemModel();
        findStoreItem.setTitle("找门店");
        findStoreItem.setColor(Color.parseColor("#E4905F"));
        findStoreItem.setTextRes(R.string.iconf_store);
        findStoreItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStoreActivity.start(getActivity());
                UmengUtils.addEvent(getContext(), R.string.event_main_search_store);

            }
        });


        // The last three buttons pass 0, 1 or 2 as the type to requestPersonStatus. That value
        // goes on unchanged to MainActivity.start.
        ViewItemModel assistantHouseItem = new ViewItemModel();
        assistantHouseItem.setTitle("巧房房源");
        assistantHouseItem.setColor(Color.parseColor("#f45d5d"));
        assistantHouseItem.setTextRes(R.string.iconf_welvilia_housing_source);
        assistantHouseItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPersonStatus(0);
            }
        });
        ViewItemModel assistantCustomerItem = new ViewItemModel();
        assistantCustomerItem.setTitle("巧房客源");
        assistantCustomerItem.setColor(Color.parseColor("#ffa841"));
        assistantCustomerItem.setTextRes(R.string.iconf_welvilia_custom);
        assistantCustomerItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPersonStatus(1);
            }


        });
        ViewItemModel viewingItem = new ViewItemModel();
        viewingItem.setTitle("带看");
        viewingItem.setColor(Color.parseColor("#4390ec"));
        viewingItem.setTextRes(R.string.iconf_welvilia_daikan);
        viewingItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPersonStatus(2);
            }
        });
        // The order of these adds is the grid order, four per row.
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(grabCustomerItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(grabHouseItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(loanToolItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(callHistoryItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(findAgentItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(findStoreItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(assistantHouseItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(assistantCustomerItem));
        this.buttonInfos.add(new HomeButtonInfoSelectorBean(viewingItem));
        // Null only during the first call from setupAdapter. Later calls, from the grab-count
        // response, refresh the grid in place.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    private void routeByStatus(int status, int type) {

        // Statuses 0 and 1 open MainActivity at once. Any other status needs the authorization
        // check first.
        if (status == 1 || status == 0) {
            MainActivity.start(getActivity(), type);
        } else {
            //type：1 客源 0 房源；
            checkErpAuthorization(type);
        }


    }

    /**
     * Loads the person, stores it through PersonHolder, and routes by its status. The progress
     * dialog shown in onStart is dismissed on error, completion and an empty result.
     */
    private void requestPersonStatus(final int type) {
        // Read again now that the permissions are granted, as the assistant's SplashActivity does.
        AppUtils.appTitle = AppUtils.getDeviceId();
        // onStart shows the progress dialog that the error, complete and empty callbacks dismiss.
        new HouseListPresenter().loadPerson(new ResponseCallback<PersonBean>() {
            @Override
            public void onStart() {
                ((BaseActivity) getActivity()).showProgressDialog("请稍等……");
            }

            @Override
            public void onSuccess(PersonBean t) {
                // The person is stored before routing, so whatever MainActivity reads from
                // PersonHolder already reflects this response.
                new PersonHolder().updatePerson(t);
                routeByStatus(t.getStatus(), type);
            }

            @Override
            public void onError(ErrorInfo s) {

                // A network error sets the stored person's status to -1 and routes as status 2,
                // through the authorization check.
                if (ApiStatus.TYPE.getNET_ERROR().equals(s.getCode())) {
                    new PersonHolder().getPerson().setStatus(-1);

                    routeByStatus(2, type);


                } else if (ApiStatus.TYPE.getAPPLYING().equals(s.getCode())) {
                    // An applying state routes as status 0, which opens MainActivity without the
                    // authorization check.
                    routeByStatus(0, type);
                } else {
                    // Any other error code routes as status 2, through the authorization check.
                    routeByStatus(2, type);

                }
                ((BaseActivity) getActivity()).dismissProgressDialog();
            }

            @Override
            public void onComplete() {
                ((BaseActivity) getActivity()).dismissProgressDialog();
            }

            @Override
            public void onEmpty(String s) {
                ((BaseActivity) getActivity()).dismissProgressDialog();
            }
        });
    }
}
