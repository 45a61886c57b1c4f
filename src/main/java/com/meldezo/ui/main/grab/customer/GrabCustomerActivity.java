/*
 * Builds a screen with two tabs, each holding its own GrabCustomerFragment. Each fragment gets a
 * Bundle that stores a HouseTypeEnum value: REHOUSE for the first tab and RENT for the second.
 * onCreate sets the layout and binds the tab and pager views before initTabs runs, because
 * initTabs uses both of them. The TabLayout takes its tabs from the pager's adapter.
 */
package com.meldezo.ui.main.grab.customer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.common.enums.HouseTypeEnum;

import java.util.ArrayList;

import unnamed.TabPagerAdapter;

public class GrabCustomerActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_customer_new);
        ButterKnife.bind(this);
        initTabs();
    }

    private void initTabs() {
        ArrayList<TabPagerAdapter.TabItem> tabs = new ArrayList<>();

        TabPagerAdapter.TabItem tabBuy = new TabPagerAdapter.TabItem();
        tabBuy.setTitle("求购");
        tabBuy.setFragment(new GrabCustomerFragment());
        Bundle buyFragmentBundle = new Bundle();
        // The key is the enum's class name, so any code that reads these arguments must look the
        // value up with the same key.
        buyFragmentBundle.putSerializable(HouseTypeEnum.class.getName(), HouseTypeEnum.REHOUSE);
        // The Bundle is stored on the tab item, not on the fragment directly.
        tabBuy.setArguments(buyFragmentBundle);
        tabs.add(tabBuy);

        TabPagerAdapter.TabItem tabRent = new TabPagerAdapter.TabItem();
        tabRent.setTitle("求租");
        tabRent.setFragment(new GrabCustomerFragment());
        Bundle rentFragmentBundle = new Bundle();
        rentFragmentBundle.putSerializable(HouseTypeEnum.class.getName(), HouseTypeEnum.RENT);
        tabRent.setArguments(rentFragmentBundle);
        tabs.add(tabRent);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.setTabs(tabs);
        pager.setAdapter(adapter);
        // This call must follow setAdapter, because TabLayout builds its tabs from the adapter the
        // pager already holds.
        tab.setupWithViewPager(pager);
    }
}
