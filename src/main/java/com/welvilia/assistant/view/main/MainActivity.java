/*
 * Hosts three bottom tabs, each backed by a fragment held in tabFragments that is shown or hidden
 * instead of replaced, so each keeps its state. Tab selection goes through switchTab, which swaps
 * the tab icon and commits the show or hide at once. OK results for codes 132, 222 and 225 are
 * stored in onActivityResult and handled in onPostResume, where they are passed to the house list
 * fragment at index 0. Codes 1, 2, 104 and 105, and permission results, go to the current tab only
 * when it is a BaseWebFragment. Also supplies the house list's initial sort parameters, read from
 * the launching intent.
 */
package com.welvilia.assistant.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.data.bean.SearchBean;
import com.welvilia.data.params.HouseListSortParams;
import com.meldezo.borker.R;

import unnamed.AppUtils;
import unnamed.HouseListSortProvider;
import unnamed.HouseListView;
import unnamed.MainActivityBinding;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentTransaction;

public class MainActivity extends BaseActivity implements HouseListSortProvider {
    String[] tabTitles;
    TabLayout tabLayout;
    /**
     * Indexed like the tabs; both icon arrays are kept across recreation through
     * onSaveInstanceState.
     */
    private int[] tabSelectedIcons = {
            R.mipmap.ic_select_tab_house,
            R.mipmap.ic_select_customer,
            R.mipmap.ic_select_tab_take_see
    };
    private int[] tabUnselectedIcons = {
            R.mipmap.ic_unselect_tab_house,
            R.mipmap.ic_unselect_customer,
            R.mipmap.ic_unselect_tab_take_see
    };

    /**
     * Created with the activity; after recreation, restoreState swaps in the instances the
     * FragmentManager restored under tag "tab" plus index.
     */
    private Fragment[] tabFragments = {
            new HouseListFragment(),
            new CustomerResourceFragment(),
            new TakeSeeFragment()
    };
    /**
     * Index of the visible tab, taken from the "tabIndex" extra or from saved state, default 0.
     */
    public int currentTab;

    /**
     * Set only for RESULT_OK in onActivityResult, and cleared in onPostResume after delivery.
     */
    private boolean hasPendingResult = false;
    private int pendingRequestCode;
    private Intent pendingResultIntent;
    /**
     * Read from the launching intent and may be null; getSortParams replaces null with an empty
     * instance.
     */
    private HouseListSortParams sortParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.qf_activity_main);
        tabTitles = getResources().getStringArray(R.array.bottom_tab_title);
        tabLayout = binding.bottomTabs;
        // The tabs must exist before restoreState selects one and changes their icons.
        setupTabs();
        readTabIndexExtra();
        restoreState(savedInstanceState);
    }


    private void restoreState(Bundle savedInstanceState) {
        // Read before switchTab below adds the house list fragment, which asks for it through
        // getSortParams.
        sortParams = getIntent().getParcelableExtra("sortBody");
        //恢复tab状态
        if (null != savedInstanceState) {
            currentTab = savedInstanceState.getInt("mTabCurrentIndex", 0);
            tabSelectedIcons = savedInstanceState.getIntArray("tabImageResID");
            tabUnselectedIcons = savedInstanceState.getIntArray("tabUnSelectImgID");
            for (int i = 0; i < tabFragments.length; i++) {
                // The FragmentManager recreates added fragments itself, so the array must point at
                // those live instances rather than the new ones.
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    tabFragments[i] = restored;
                }
            }
            // setupTabs gave tab 0 the selected icon; when another tab is restored, tab 0 is
            // greyed out.
            if (currentTab != 0) {
                ((ImageView) tabLayout.getTabAt(0).getCustomView()
                        .findViewById(R.id.bottom_tab_item_img))
                        .setImageResource(tabUnselectedIcons[0]);
            }
        } else {
            // Fresh start: add and show the tab chosen by the extra, or tab 0.
            switchTab(currentTab, true);
        }
        // Brings the TabLayout highlight in line with currentTab; for a tab other than 0 this also
        // runs the selection listener.
        tabLayout.getTabAt(currentTab).select();
        pendingResultIntent = new Intent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mTabCurrentIndex", currentTab);
        outState.putIntArray("tabImageResID", tabSelectedIcons);
        outState.putIntArray("tabUnSelectImgID", tabUnselectedIcons);
    }

    private void setupTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Each title needs an entry in both icon arrays; titles beyond their length would index
        // past them.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_bottom_tab);
            RelativeLayout tabView = (RelativeLayout) tab.getCustomView();
            ImageView img = (ImageView) tabView.findViewById(R.id.bottom_tab_item_img);
            if (i == 0) {
                img.setImageResource(tabSelectedIcons[i]);
            } else {
                img.setImageResource(tabUnselectedIcons[i]);
            }
            TextView title = (TextView) tabView.findViewById(R.id.bottom_tab_item_txt);
            title.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switchTab(tab.getPosition(), false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tab fragments are added once, tagged "tab" plus index so restoreState can find them, and
     * after that are only shown or hidden, never removed.
     */
    private void switchTab(int idx, boolean selected) {
        FragmentTransaction transitionFragment = getSupportFragmentManager().beginTransaction();
        if (selected) {
            currentTab = idx;
            ((ImageView) tabLayout.getTabAt(idx).getCustomView()
                    .findViewById(R.id.bottom_tab_item_img))
                    .setImageResource(tabSelectedIcons[idx]);
            if (!tabFragments[idx].isAdded()) {
                transitionFragment.add(R.id.fra_empty_content, tabFragments[idx], "tab" + idx);
            }
            // Now, so that the tab selected right after a fresh start finds it added.
            transitionFragment.show(tabFragments[idx]).commitNow();
        } else {
            ((ImageView) tabLayout.getTabAt(idx).getCustomView()
                    .findViewById(R.id.bottom_tab_item_img))
                    .setImageResource(tabUnselectedIcons[idx]);
            transitionFragment.hide(tabFragments[idx]);
            transitionFragment.commitNow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are stored for onPostResume, but the switch below forwards its codes
        // whatever the result.
        if (resultCode == RESULT_OK) {
            hasPendingResult = true;
            pendingRequestCode = requestCode;
            pendingResultIntent = data;
        }
        // These codes go at once to the current tab if it is a web fragment; other codes are
        // handled in onPostResume.
        switch (requestCode) {
            case 1:
                dispatchActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                dispatchActivityResult(requestCode, resultCode, data);
                break;
            case 104:
                dispatchActivityResult(requestCode, resultCode, data);
                break;
            case 105:
                dispatchActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void resetToHouseTab() {
        // Acts only when the person's status is not 1: it hides the current tab and shows the
        // house tab.
        if (AppUtils.person.getStatus() != 1) {
            switchTab(currentTab, false);
            switchTab(0, true);
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Index 0 always holds the house list fragment, so the casts below rely on that order.
        if (hasPendingResult) {
            switch (pendingRequestCode) {
                case 132:
                    resetToHouseTab();
                    ((HouseListFragment) tabFragments[0]).reload();
                    break;
                case 222:
                    HouseListSortParams sortParams = pendingResultIntent.getParcelableExtra("sortBody");
                    ((HouseListView) tabFragments[0]).onSortResult(sortParams);
                    break;
                case 225:
                    SearchBean searchBean = pendingResultIntent.getParcelableExtra("searchContent");
                    ((HouseListView) tabFragments[0]).onSearchResult(searchBean);
                    break;
            }
        }
        // Cleared even for codes not handled above, so an old result is not delivered on a later
        // resume.
        hasPendingResult = false;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web fragment's own history and closes the activity only
        // when that returns false.
        if (!handleBackInWebFragment()) {
            super.onBackPressed();
        }
    }

    private boolean handleBackInWebFragment() {
        // The cast runs only after isWebFragmentSelected has confirmed the type.
        return isWebFragmentSelected() && ((BaseWebFragment) tabFragments[currentTab]).goBackIfPossible();
    }

    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (isWebFragmentSelected()) {
            tabFragments[currentTab].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (isWebFragmentSelected()) {
            tabFragments[currentTab].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean isWebFragmentSelected() {
        return tabFragments[currentTab] instanceof BaseWebFragment;
    }

    @Override
    public HouseListSortParams getSortParams() {
        // Never returns null.
        return sortParams == null ? new HouseListSortParams() : sortParams;
    }

    private void readTabIndexExtra() {
        // -1 means no extra was given, so currentTab keeps its default of 0.
        int tabIndex = getIntent().getIntExtra("tabIndex", -1);
        if (tabIndex != -1) {
            currentTab = tabIndex;
        }
    }

    public static void start(Context context, int index) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("tabIndex", index);
        context.startActivity(starter);
    }
}
