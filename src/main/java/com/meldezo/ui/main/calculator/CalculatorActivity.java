/*
 * Hosts the three-tab loan calculator. onCreate reads the total price, an optional saved
 * CalculatorEventBus and the return flag from the intent. It builds the pager at once if
 * DataVersionManager already holds borrow rates; otherwise it shows a progress dialog and fetches
 * them first. A successful fetch caches the rates and builds the pager, while a failure hides the
 * dialog and reveals the title's right button, which retries. setupPager hands one arguments
 * Bundle to the three fragments and selects the tab that matches the saved bus's type.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.calculator.BorrowRate;
import com.meldezo.model.calculator.BorrowRateResultBean;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.main.calculator.bean.CalculatorEventBus;
import com.meldezo.utils.CommonUtils;
import com.meldezo.utils.LogUtil;
import com.meldezo.widget.TitleView;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DataVersionManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

public class CalculatorActivity extends BaseActivity {

    @BindView(R.id.materialup_tabs)
    TabLayout tabLayout;
    @BindView(R.id.vPager)
    ViewPager mPager;
    @BindView(R.id.title)
    TitleView title;
    /**
     * Holds -1 when the intent has no "total" extra. BizFragment prefills only for positive
     * values.
     */
    private float totalPrice;
    private DataVersionManager rateManager;
    private CalculatorEventBus eventBus;
    /**
     * False unless the activity was started through startWithEvent.
     */
    private boolean isReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        totalPrice = getIntent().getFloatExtra("total", -1);
        Serializable calculatorEventBus = getIntent().getSerializableExtra("KEY_CalculatorEventBus");
        if (calculatorEventBus != null) {
            eventBus = (CalculatorEventBus) calculatorEventBus;
            LogUtil.e("贷款计算器", eventBus.toString());
        }

        isReturn = getIntent().getBooleanExtra("KEY_IS_RETURN", false);
        loadData();
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    @OnClick(R.id.iv_title_right)
    void clickRight() {

        // The retry button is hidden while a fetch runs, and onRatesFailed shows it again.
        title.setRightVisibility(View.GONE);
        setProgressDialog(true, this, R.layout.dialog_progress, "正在努力加载中...");
        fetchRates();
    }

    public void loadData() {
        rateManager = DataVersionManager.getInstance();
        // Both a null and an empty cache lead to a fetch before any page is built.
        if (rateManager.getBorrowRates() == null || rateManager.getBorrowRates().size() <= 0) {
            setProgressDialog(true, this, R.layout.dialog_progress, "正在努力加载中...");
            fetchRates();
        } else {
            setupPager();
        }
    }

    private void setupPager() {
        Bundle mBundle = new Bundle();
        // The float total is widened to a double, which is how BizFragment reads it.
        mBundle.putDouble("total", totalPrice);


        ArrayList<Fragment> mFragments = new ArrayList<>();
        // All three fragments receive the same Bundle instance, holding the total, the saved bus
        // and the return flag.
        mBundle.putSerializable("KEY_CalculatorEventBus", eventBus);
        mBundle.putBoolean("KEY_IS_RETURN", isReturn);
        BizFragment bizFragment = new BizFragment();
        ProvidentFragment pFragment = new ProvidentFragment();
        GroupFragment groupFragment = new GroupFragment();
        bizFragment.setArguments(mBundle);
        pFragment.setArguments(mBundle);
        groupFragment.setArguments(mBundle);
        mFragments.add(bizFragment);
        mFragments.add(pFragment);
        mFragments.add(groupFragment);
        mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments));
        // A bus whose type matches none of the three leaves the pager on its first page.
        if (eventBus != null) {
            if (eventBus.getType() == CalculatorEventBus.TYPE_BIZ) {
                mPager.setCurrentItem(0);
            } else if (eventBus.getType() == CalculatorEventBus.TYPE_PROVIDENT) {
                mPager.setCurrentItem(1);
            } else if (eventBus.getType() == CalculatorEventBus.TYPE_GROUP) {
                mPager.setCurrentItem(2);
            }
        } else {
            mPager.setCurrentItem(0);
        }
        // A limit of 5 is above the page count of 3, so no page's view is destroyed while swiping
        // and BizFragment stays registered with EventBus.
        mPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(mPager);
        CommonUtils.setIndicatorMargin(tabLayout, 14, 14);
    }

    private void fetchRates() {
        ArrayList<BorrowRate> rates = rateManager.getBorrowRates();
        // A request is sent only when the cache is still empty. The callbacks route to
        // onRatesLoaded or onRatesFailed.
        if (rates == null || rates.isEmpty()) {
            ApiCache.getCalculatorAction().getRates(new BaseNetRequest())
                    .enqueue(new BaseCallBack<BorrowRateResultBean>() {
                        @Override
                        public void onSuccess(BorrowRateResultBean response) {
                            onRatesLoaded(response);
                        }

                        @Override
                        public void onFail(int status, String message, BorrowRateResultBean response) {
                            onRatesFailed(status, message, response);
                        }
                    });
        }
    }

    public void onRatesLoaded(BorrowRateResultBean response) {
        // A null or empty rate list is not cached, but the progress dialog is closed and the pager
        // is built anyway.
        ArrayList<BorrowRate> rates = response.getBorrowRates();
        if (rates != null && !rates.isEmpty()) {
            rateManager.saveBorrowRates(rates);
        }
        setProgressDialog(false, this, R.layout.dialog_progress, "正在努力加载中...");
        setupPager();
    }

    public void onRatesFailed(int status, String message, BorrowRateResultBean response) {
        setProgressDialog(false, this, R.layout.dialog_progress, "正在努力加载中...");

        title.setRightVisibility(View.VISIBLE);

    }

    /**
     * Serves a fixed list of fragments in tab order.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        FragmentAdapter(FragmentManager fm, ArrayList<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            // Defers to the PagerAdapter default, which reports every page as unchanged, so
            // notifyDataSetChanged never replaces a page.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Titles follow list order: commercial, provident, then group. Any other position gets
            // an empty title.
            String title = "";
            switch (pos) {
                case 0:
                    title = "商业贷款";
                    break;
                case 1:
                    title = "公积金贷款";
                    break;
                case 2:
                    title = "组合贷款";
                    break;
                default:
                    break;
            }
            return title;
        }
    }

    /**
     * No extras are added, so the activity sees a total of -1, no saved bus and a false return
     * flag.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CalculatorActivity.class);
        mContext.startActivity(intent);
    }

    public static void startWithEvent(Context mContext, CalculatorEventBus eventBus) {
        Intent intent = new Intent(mContext, CalculatorActivity.class);
        intent.putExtra("KEY_CalculatorEventBus", eventBus);
        // eventBus must be non-null because toString is called on it for logging. The return flag
        // is always set to true on this path.
        LogUtil.e("KEY_CalculatorEventBus", eventBus.toString());
        intent.putExtra("KEY_IS_RETURN", true);
        mContext.startActivity(intent);
    }
}
