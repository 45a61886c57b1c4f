/*
 * Shows one broker's profile and two tabbed house lists. The broker id comes in as an intent extra
 * written by start. onCreate binds the views, starts an asynchronous profile request and builds
 * two list fragments that get the same id as a string argument. A successful response is stored in
 * brokerResult and passed to bindBrokerInfo, which fills the header text. The call row reads that
 * stored result, so it does nothing until the response has arrived.
 */
package com.meldezo.ui.store.broker.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.action.BrokerAction;
import com.meldezo.newapi.request.broker.BrokerModel;
import com.meldezo.newapi.response.broker.BrokerResult;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.widget.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.support.v4.app.ActivityCompat;
import unnamed.TabPagerAdapter;

public class AgentDetailsActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.im_avatar)
    SimpleDraweeView imAvatar;

    @BindView(R.id.tv_entiry_into_date)
    TextView tvEntiryIntoDate;
    @BindView(R.id.tv_broker_level)
    TextView tvBrokerLevel;
    @BindView(R.id.tv_broker_name)
    TextView tvBrokerName;
    @BindView(R.id.tv_store_info)
    TextView tvStoreInfo;

    @BindView(R.id.tv_deal_count)
    TextView tvDealCount;
    @BindView(R.id.tv_shangquan)
    TextView tvShangquan;
    @BindView(R.id.tv_main_estate)
    TextView tvMainEstate;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.ll_call_tel)
    LinearLayout llCallTel;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Set only by a successful profile response and null until then. onViewClicked checks it
     * before dialing.
     */
    private BrokerResult brokerResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_details);
        ButterKnife.bind(this);
        // A missing extra yields -1, which is still sent to the API and passed to both fragments
        // as "-1".
        int brokerId = getIntent().getIntExtra("KEY_BROKER_ID", -1);
        // Tapping the title view closes the screen. The other two listener arguments are passed as
        // null.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);
        // enqueue returns at once, so the fragments and pager below are set up before any profile
        // data arrives.
        loadBrokerInfo(brokerId);

        List<Fragment> fragments = new ArrayList<>();
        LeaseListFragment leaseListFragment = new LeaseListFragment();
        Bundle arguments = new Bundle();
        // The id travels as a string: brokerId 15 becomes "15", and each fragment reads it back
        // under KEY_CUSTID in onCreateView.
        arguments.putString("KEY_CUSTID", brokerId + "");
        leaseListFragment.setArguments(arguments);
        TradeListFragment tradeListFragment = new TradeListFragment();
        Bundle tradeArguments = new Bundle();
        tradeArguments.putString("KEY_CUSTID", brokerId + "");
        tradeListFragment.setArguments(tradeArguments);
        fragments.add(leaseListFragment);
        fragments.add(tradeListFragment);
        // Titles pair with fragments by index. The first title (rental houses) labels the lease
        // list and the second (second-hand houses) labels the trade list.
        final List<String> titles = new ArrayList<>();
        titles.add("出租房");
        titles.add("二手房");
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so the tabs are built from the adapter's pages and their
        // titles.
        tablayout.setupWithViewPager(viewPager);
    }

    public void bindBrokerInfo(BrokerResult result) {
        // Every line below calls result.getBroker(), so the result must carry a broker object.
        Uri uri = Uri.parse(result.getBroker().getPhoto());
        imAvatar.setImageURI(uri);
        tvBrokerName.setText(result.getBroker().getName());
        // Joins region, board and store names in that order, with single spaces between them.
        tvStoreInfo.setText(result.getBroker().getStoreRegionName()
                + " " + result.getBroker().getStoreBoardName()
                + " " + result.getBroker().getStoreName());
        // The one argument is reused through 1$ for year, month and day, giving a dashed date with
        // zero-padded month and day after the label. getWorkTime must return a type that %t
        // accepts.
        tvEntiryIntoDate.setText(String.format(Locale.CHINA,"入行时间：%1$tY-%1$tm-%1$td",result.getBroker().getWorkTime()));
        tvBrokerLevel.setText(result.getBroker().getBrokerTitle());
        // Shows the deal count between a prefix and a suffix that read as deals in the last three
        // months.
        tvDealCount.setText("近3个月成交 " + result.getBroker().getExCount() + " 套");
        // Each board name gets a district suffix and a " | " separator, except the last entry,
        // which ends with one space. Boards A and B give "A商圈 | B商圈 ". A null or empty list leaves
        // the text empty.
        String shangqNames = "";
        if (result.getBroker().getServiceBoards() != null) {
            for (int i = 0; i < result.getBroker().getServiceBoards().size(); i++) {
                if (i == result.getBroker().getServiceBoards().size() - 1) {
                    shangqNames = shangqNames + result.getBroker().getServiceBoards().get(i).getName() + "商圈 ";
                } else {
                    shangqNames = shangqNames + result.getBroker().getServiceBoards().get(i).getName() + "商圈 | ";
                }
            }
        }
        tvShangquan.setText(shangqNames);
        // Joins building names like the boards, but without the suffix: X and Y give "X | Y ".
        String mainEstateNames = "";
        if (result.getBroker().getServiceBuildings() != null) {
            for (int i = 0; i < result.getBroker().getServiceBuildings().size(); i++) {
                if (i == result.getBroker().getServiceBuildings().size() - 1) {
                    mainEstateNames = mainEstateNames + result.getBroker().getServiceBuildings().get(i).getName() + " ";
                } else {
                    mainEstateNames = mainEstateNames + result.getBroker().getServiceBuildings().get(i).getName() + " | ";
                }
            }
        }

        tvMainEstate.setText(mainEstateNames);

    }

    public void loadBrokerInfo(int brokerId) {
        BrokerAction brokerAction = ApiCache.getBrokerAction();
        BrokerModel brokerModel = new BrokerModel();
        brokerModel.setId(brokerId + "");
        // Asks the API to include the broker's description in the result.
        brokerModel.setHasDescription(true);
        // On success the result is stored first and then bound, so the call row can dial from then
        // on. On failure nothing changes and brokerResult stays null.
        brokerAction.getBrokerInfo(brokerModel).enqueue(new BaseCallBack<BrokerResult>() {
            @Override
            public void onFail(int status, String errMsg, BrokerResult data) {
                onFailBroker(status, errMsg, data);
            }

            @Override
            public void onSuccess(BrokerResult data) {
                handleBroker(data);
            }

            public void handleBroker(BrokerResult data) {
                brokerResult = data;
                bindBrokerInfo(data);
            }

            public void onFailBroker(int status, String errMsg, BrokerResult data) {

            }
        });
    }


    /**
     * Opens this screen from any context, writing the id under the same key that onCreate reads.
     */
    public static void start(Context context, int brokerId) {
        Intent intent = new Intent(context, AgentDetailsActivity.class);
        intent.putExtra("KEY_BROKER_ID", brokerId);
        context.startActivity(intent);
    }

    /**
     * Wired to the call row through the view binding.
     */
    @OnClick(R.id.ll_call_tel)
    public void onViewClicked() {
        // Broker info not loaded yet, no number to dial
        if (brokerResult == null) {
            return;
        }
        // Builds a tel: URI from the stored broker's number. ACTION_DIAL opens the dialer with the
        // number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + brokerResult.getBroker().getTel()));
        // ACTION_DIAL needs no permission, so the dialer opens directly.
        getActivity().startActivity(intent);

    }
}
