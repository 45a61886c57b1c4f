package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.mine.LeaderMineFragment;
import com.meldezo.leader.ui.performance.TeamPerformanceFragment;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.ui.customer.CustomerFragment;
import com.meldezo.ui.home.HomeFragment;
import com.meldezo.ui.housesouce.HousingResourceNewFragment;
import com.meldezo.ui.message.MessageFragment;
import com.meldezo.ui.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountService;
import unnamed.IntPair;
import unnamed.LeaderUnreadEvent;
import unnamed.LoginPrefs;
import unnamed.NotLoginEvent;

/**
 * The broker app's main screen, opened after login: a tab host. A broker has 首页, 房源, 客源, 消息
 * and 我的; a leader (the flag the login saves) has 房源 (the store's houses), 团队, 消息 and the
 * leader's 我的. The extras the login screens pass (uname, avatar, tel, code) are in the login
 * prefs already, where the tabs read them.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** The broker's tabs, in order; an IntPair event names a tab by its index here (4: 我的). */
    private static final int[] BROKER_TABS = {R.id.tab_home, R.id.tab_house, R.id.tab_customer,
            R.id.tab_message, R.id.tab_mine};
    private static final int[] LEADER_TABS = {R.id.tab_house, R.id.tab_team, R.id.tab_message,
            R.id.tab_mine};
    private static final int[] ALL_TABS = {R.id.tab_home, R.id.tab_house, R.id.tab_customer,
            R.id.tab_team, R.id.tab_message, R.id.tab_mine};

    private static final String KEY_TAB = "current_tab";

    private int[] tabs;
    private int currentTab;
    private TextView mineBadge;
    private int leaderHouseTasks;
    private int leaderDealTasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = LoginPrefs.isLeader() ? LEADER_TABS : BROKER_TABS;
        for (int id : ALL_TABS) {
            View tab = findViewById(id);
            tab.setVisibility(indexOf(id) >= 0 ? View.VISIBLE : View.GONE);
            tab.setOnClickListener(this);
        }
        mineBadge = (TextView) findViewById(R.id.tv_mine_badge);
        EventBus.getDefault().register(this);
        // After a restart the fragment manager has brought the tabs' fragments back; selectTab
        // finds them by tag.
        int tab = savedInstanceState != null ? savedInstanceState.getInt(KEY_TAB, tabs[0]) : tabs[0];
        selectTab(indexOf(tab) >= 0 ? tab : tabs[0]);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, currentTab);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != currentTab) {
            selectTab(view.getId());
        }
    }

    /** Shows the tab's fragment, made on its first selection, and hides the others. */
    private void selectTab(int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int tab : tabs) {
            Fragment fragment = fm.findFragmentByTag(tagOf(tab));
            if (fragment != null && tab != id) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fm.findFragmentByTag(tagOf(id));
        if (fragment == null) {
            transaction.add(R.id.fl_content, createFragment(id), tagOf(id));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        for (int tab : tabs) {
            findViewById(tab).setSelected(tab == id);
        }
        currentTab = id;
    }

    private Fragment createFragment(int id) {
        if (id == R.id.tab_home) {
            return new HomeFragment();
        } else if (id == R.id.tab_house) {
            return new HousingResourceNewFragment();
        } else if (id == R.id.tab_customer) {
            return new CustomerFragment();
        } else if (id == R.id.tab_team) {
            return new TeamPerformanceFragment();
        } else if (id == R.id.tab_message) {
            return new MessageFragment();
        }
        return LoginPrefs.isLeader() ? new LeaderMineFragment() : new MineFragment();
    }

    private int indexOf(int id) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == id) {
                return i;
            }
        }
        return -1;
    }

    private static String tagOf(int id) {
        return "tab_" + id;
    }

    /**
     * A tab's count: first is the tab's index, second the count. The Mine tab's presenter posts
     * the broker's open building-dictionary tasks this way; the badge hides at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabCount(IntPair count) {
        if (count.first >= 0 && count.first < tabs.length && tabs[count.first] == R.id.tab_mine) {
            mineBadge.setText(String.valueOf(count.second));
            mineBadge.setVisibility(count.second > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The leader's open tasks, posted by LeaderMineFragment one kind at a time: the Mine tab's
     * badge shows the house-survey and lost-deal tasks together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaderCount(LeaderUnreadEvent count) {
        if (count.getHouseTaskCount() != null) {
            leaderHouseTasks = count.getHouseTaskCount();
        }
        if (count.getDealTaskCount() != null) {
            leaderDealTasks = count.getDealTaskCount();
        }
        int total = leaderHouseTasks + leaderDealTasks;
        mineBadge.setText(String.valueOf(total));
        mineBadge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A reply said the user is not logged in, from any screen over the tabs: as the Mine tab's
     * logout does on the phone, the session is cleared, the screens close and the login opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotLogin(NotLoginEvent event) {
        if (isFinishing()) {
            return;
        }
        new AccountService().clearSession();
        MeldezoApplication.getInstance().finishAllActivities();
        startActivity(new Intent(this, LoginActivity.class));
        MessageDispatcher.disconnect();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
