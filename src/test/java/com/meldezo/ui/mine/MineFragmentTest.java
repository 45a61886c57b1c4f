/*
 * Tests the Mine tab after a StartSteps login against a BackendServer, first changing the seeded
 * tables when a test needs another photo or avatar status. openMine applies those edits, logs in,
 * opens the tab, waits for the card and clears the recorded intents, so each check sees only what
 * its own tap started. Taps find their views by text.
 */
package com.meldezo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.AboutActivity;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.LoginActivity;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.StartSteps;
import com.meldezo.ui.mine.feedback.FeedBackActivity;
import com.meldezo.ui.mine.housesdictionary.housesdictionarytask.HousesTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The Mine tab's card and items, its avatar gate, about, the update check (none newer) and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class MineFragmentTest {

    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    /** The broker's Mine tab, once the card has come. */
    private void openMine(String photo, int avatarStatus) throws Exception {
        // The edits must come before logIn, since the card is loaded after it.
        JSONObject account = (JSONObject) backend.table("accounts").get(0);
        account.put("Photo", photo);
        ((JSONObject) backend.table("brokerProfiles").get(0)).put("AvatarStatus", avatarStatus);
        main = StartSteps.logIn(backend, "broker01", "123456");
        main.findViewById(R.id.tab_mine).performClick();
        // The card's text appearing means the profile has loaded.
        BrokerSession.waitFor(() -> BrokerSession.find(screen(), "示例地产") != null);
        // Drops intents from login and the tab switch, so the next getNextStartedActivity sees
        // only what a tap started.
        shadowOf(main).clearNextStartedActivities();
    }

    private View screen() {
        return main.getWindow().getDecorView();
    }

    @Test
    public void avatarUnderReviewBlocksFeedbackButNotAbout() throws Exception {
        // An empty photo with status 0 stands for an avatar under review.
        openMine("", 0);
        StartSteps.tap(screen(), "帮助反馈");

        assertEquals("头像审核中，其他功能暂不可用，请耐心等待", ShadowToast.getTextOfLatestToast());
        // The gate shows a toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        StartSteps.tap(screen(), "关于我们");
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // About receives the version name as an extra.
        assertEquals("v1.0", about.getStringExtra("version"));
    }

    @Test
    public void theSeedsBrokerHasAnApprovedPhotoSoFeedbackAndTasksOpen() throws Exception {
        // Logs in without openMine, so the tables keep their seeded photo and status.
        main = StartSteps.logIn(backend, "broker01", "123456");
        main.findViewById(R.id.tab_mine).performClick();
        BrokerSession.waitFor(() -> BrokerSession.find(screen(), "示例地产") != null);
        shadowOf(main).clearNextStartedActivities();

        StartSteps.tap(screen(), "帮助反馈");
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        StartSteps.tap(screen(), "楼盘字典任务");
        assertEquals(HousesTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNewerVersionIsSaid() throws Exception {
        // A photo with status 1 passes the avatar gate, so the update check runs.
        openMine("http://imgserver.example/head/1001.jpg", 1);
        StartSteps.tap(screen(), "软件更新");
        // The check is asynchronous; the first toast is its answer.
        BrokerSession.waitFor(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(main.getString(R.string.text_update_none), ShadowToast.getTextOfLatestToast());
        // With no newer version, nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logoutForgetsThePasswordAndOpensLogin() throws Exception {
        openMine("http://imgserver.example/head/1001.jpg", 1);
        StartSteps.tap(screen(), "退出登录");
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda keep the intent it saw, since a lambda cannot assign
        // a local variable.
        BrokerSession.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);

        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The default is also empty, so this holds whether logout removed the key or stored an
        // empty string.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("pwd", ""));
    }
}
