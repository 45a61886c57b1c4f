/*
 * Shows one broker's listings and customers in three swipeable tabs, with the broker's id and name
 * passed in through the Intent built by start. onCreate binds views, reads the extras and calls
 * setupTabs, which requests a summary, builds the fragments and adapter, and shows or hides the
 * listing-type switch per page. When the summary arrives, updateTabTitles rewrites the tab labels
 * with counts through the adapter. Tapping the switch flips reqType between 2 and 1 and posts it
 * on EventBus.
 */
package com.meldezo.leader.ui.performance.broker;

import android.content.Context;
import android.content.Intent;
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

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.performance.broker.house.BrokerHouseFragment;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.HouseDataSourceTypeEnum;
import com.meldezo.newapi.request.broker.BrokerSummaryRequest;
import com.meldezo.newapi.response.broker.BrokerSummaryResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.customer.CustomerFragment;
import com.meldezo.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountHolder;
import org.greenrobot.eventbus.EventBus;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

public class BrokerDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_req_type_name)
    TextView tvReqTypeName;
    @BindView(R.id.ll_req_type_cut)
    LinearLayout llReqTypeCut;
    private BrokerPagerAdapter pagerAdapter;
    private List<String> tabTitles;
    /**
     * Only 2 and 1 are used; onViewClicked toggles between them.
     */
    private int reqType = 2;
    private int brokerId;
    private String brokerName;
    private List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_detail);
        ButterKnife.bind(this);
        // A missing extra gives id 0 and a null name, which String.format in setupTabs prints as
        // null.
        brokerId = getIntent().getIntExtra("brokerId", 0);
        brokerName = getIntent().getStringExtra("brokerName");
        setupTabs();
    }

    @OnClick(R.id.iv_title_left)
    public void onBackClicked() {
        onBackPressed();
    }

    private void setupTabs() {

        tvTitle.setTitleName(String.format("%1$s的房客源", brokerName));

        // The request is only queued here; its success handler uses pagerAdapter, which is
        // assigned further down, so this relies on the response being delivered after setupTabs
        // returns.
        loadBrokerSummary(brokerId);

        // Zero counts are shown until the summary arrives, and stay if it fails, since
        // onSummaryFailed does nothing.
        tabTitles = new ArrayList<>();
        tabTitles.add("发盘(0)");
        tabTitles.add("跟盘(0)");
        tabTitles.add("客源(0)");

        Bundle arguments = new Bundle();
        arguments.putInt("brokerId", brokerId);
        arguments.putString("brokerName", brokerName);


        Fragment customerFragment = new CustomerFragment();
        customerFragment.setArguments(arguments);

        Fragment onlineFragment = new BrokerHouseFragment();
        // Each house fragment gets a shallow copy of the shared arguments, so putting
        // dataSourceType into one does not reach the customer tab's Bundle or the other house tab.
        Bundle onlineArguments = (Bundle) arguments.clone();
        onlineArguments.putSerializable("dataSourceType", HouseDataSourceTypeEnum.Online);
        onlineFragment.setArguments(onlineArguments);

        Fragment houseFollowFragment = new BrokerHouseFragment();
        Bundle houseFollowArguments = (Bundle) arguments.clone();
        houseFollowArguments.putSerializable("dataSourceType", HouseDataSourceTypeEnum.HouseFollow);
        houseFollowFragment.setArguments(houseFollowArguments);


        // Order must match tabTitles and updateTabTitles: 0 online listings, 1 house follow, 2
        // customers.
        fragments = new ArrayList<>();
        fragments.add(onlineFragment);
        fragments.add(houseFollowFragment);
        fragments.add(customerFragment);

        pagerAdapter = new BrokerPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // With three pages and a limit of 2, every fragment stays created whichever tab is shown.
        pager.setOffscreenPageLimit(2);
        tab.setupWithViewPager(pager);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The switch applies to the two house tabs only and is hidden on the customer tab
                // at index 2. This runs on page changes only; setCurrentItem(0) happened before
                // the listener was added.
                switch (i) {
                    case 0:
                        llReqTypeCut.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        llReqTypeCut.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llReqTypeCut.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick(R.id.ll_req_type_cut)
    public void onViewClicked() {
        // Trace: reqType 2 makes tvReqTypeName show 租房 and reqType 1; the next tap restores 二手房
        // and 2. Each new value is posted as a CountHolder on the default EventBus.
        if (reqType == 2) {
            tvReqTypeName.setText("租房");
            reqType = 1;
        } else {
            tvReqTypeName.setText("二手房");
            reqType = 2;
        }
        EventBus.getDefault().post(new CountHolder(reqType));
    }

    /**
     * Serves the given fragments in list order and reads tab labels from a list it keeps by
     * reference.
     */
    class BrokerPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public BrokerPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        /**
         * Copies new labels into the adapter's own list and notifies, so the TabLayout linked by
         * setupWithViewPager re-reads getPageTitle. updateTabTitles passes a fresh list, so
         * clear() does not wipe the source before addAll.
         */
        private void updateTitles(List<String> newTitles) {
            titles.clear();
            titles.addAll(newTitles);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void loadBrokerSummary(int brokerId) {
        BrokerSummaryRequest request = new BrokerSummaryRequest();
        // The int id is sent in string form, e.g. 57 becomes "57".
        request.setId(String.valueOf(brokerId));

        ApiCache.getBrokerAction().brokerSummary(request).enqueue(new BaseCallBack() {
            @Override
            public void onFail(int i, String s, BaseNetResponse data) {
                onSummaryFailed(i, s, (BrokerSummaryResponse) data);
            }

            @Override
            public void onSuccess(BaseNetResponse data) {
                onSummaryLoaded((BrokerSummaryResponse) data);
            }

            public void onSummaryLoaded(BrokerSummaryResponse summary) {
                updateTabTitles(summary);
            }

            public void onSummaryFailed(int code, String msg, BrokerSummaryResponse basedata) {
            }
        });
    }

    private void updateTabTitles(BrokerSummaryResponse summary) {
        // For 12 houses, 3 follows and 40 customers the labels become 发盘(12), 跟盘(3), 客源(40) for
        // tabs 0, 1, 2.
        int totalHouseCount = summary.getTotalHouseCount();
        int totalCustomerCount = summary.getTotalCustomerCount();
        int houseFollowCount = summary.getHouseFollowCount();

        tabTitles = new ArrayList<>();
        tabTitles.add(String.format("发盘(%1$s)", totalHouseCount));
        tabTitles.add(String.format("跟盘(%1$s)", houseFollowCount));
        tabTitles.add(String.format("客源(%1$s)", totalCustomerCount));

        pagerAdapter.updateTitles(tabTitles);
    }

    /**
     * Entry point from the team list; the extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, int brokerId, String brokerName){
        Intent intent = new Intent(context, BrokerDetailActivity.class);
        intent.putExtra("brokerId", brokerId);
        intent.putExtra("brokerName", brokerName);
        context.startActivity(intent);
    }
}
