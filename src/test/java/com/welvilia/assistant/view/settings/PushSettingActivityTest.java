/*
 * Robolectric tests that open the push-setting screen against a backend each test starts itself
 * through FieldWork and reach the switches through the activity's binding. open returns only once
 * the news switch is checked, so each test starts from the loaded settings. From there a test
 * either taps switches and polls the first row of the backend's "pushMachines" table, lays the
 * window out to check the switches' order and labels, or empties that table so the next change is
 * refused.
 */
package com.welvilia.assistant.view.settings;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.welvilia.assistant.view.FieldWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import unnamed.ActivityPushSettingBinding;

/** The device's push switches (nothing in the app opens this screen): shown, changed and kept; a refused change goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class PushSettingActivityTest {

    /**
     * Assigned at the start of each test; tearDown stops whatever it holds.
     */
    private BackendServer backend;

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no server outlives its test.
        FieldWork.stopBackend(backend);
    }

    @Test
    public void theSwitchesShowTheDevicesSettingsAndChangesAreKept() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        // The states asserted next come from what this backend holds for the clerk.
        ActivityPushSettingBinding screen = open();
        assertTrue(screen.pushApprovalSwitch.isChecked());
        assertFalse(screen.pushEmailSwitch.isChecked());

        screen.pushEmailSwitch.performClick();
        // The row is fetched once, so the waits below pass only if the backend changes this same
        // object in place when the screen saves.
        JSONObject machine = backend.table("pushMachines").getJSONObject(0);
        waitFor(() -> machine.getBooleanValue("pushEmail"));
        // Turning the status switch off also leaves news and approval unchecked, though news was
        // checked when open returned and approval at the start.
        screen.pushStatusSwitch.performClick();
        waitFor(() -> !machine.getBooleanValue("pushStatus"));
        assertFalse(machine.getBooleanValue("pushNews"));
        assertFalse(screen.pushNewsSwitch.isChecked());
        assertFalse(screen.pushApprovalSwitch.isChecked());
    }

    @Test
    public void eachSwitchStandsUnderTheToolbarWithItsLabel() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        ActivityPushSettingBinding screen = open();
        View root = screen.getRoot().getRootView();
        // A fixed 1080 by 1920 measure and layout gives the views real sizes and positions to
        // compare; without it heights can stay zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        int[] at = new int[2];
        screen.assistantToolbar.getRoot().getLocationInWindow(at);
        // Bottom edge of the toolbar in window coordinates; with the toolbar at y 0 and 168 high,
        // the first switch must start at 168 or lower on the screen.
        int below = at[1] + screen.assistantToolbar.getRoot().getHeight();
        String[] labels = new String[5];
        // The array order is the expected top-to-bottom order and matches the label list below.
        Switch[] switches = {screen.pushStatusSwitch, screen.pushNewsSwitch, screen.pushEmailSwitch,
                screen.pushMicroShopSwitch, screen.pushApprovalSwitch};
        for (int i = 0; i < switches.length; i++) {
            switches[i].getLocationInWindow(at);
            assertTrue("switch " + i + " overlaps what is above it", at[1] >= below);
            // Each switch's bottom becomes the limit for the next one, so any overlap or swapped
            // order fails the assertion above.
            below = at[1] + switches[i].getHeight();
            labels[i] = switches[i].getText().toString();
        }
        assertEquals(Arrays.asList("接收推送", "新闻推送", "邮件推送", "微店推送", "审批推送"), Arrays.asList(labels));
    }

    @Test
    public void aChangeTheServerRefusesIsUndone() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        ActivityPushSettingBinding screen = open();
        // Emptied after the screen has loaded, so only the next change finds no device to save to.
        backend.table("pushMachines").clear();

        screen.pushNewsSwitch.performClick();
        waitFor(() -> "设备未注册推送".equals(ShadowToast.getTextOfLatestToast()));
        // Still checked because the refused change is undone: the switch was on when open
        // returned.
        assertTrue(screen.pushNewsSwitch.isChecked());
    }

    private static ActivityPushSettingBinding open() throws Exception {
        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class)).setup().get();
        ActivityPushSettingBinding screen = (ActivityPushSettingBinding) activity.mBinding;
        // News being checked is taken as the sign that the device's settings have arrived from the
        // backend.
        waitFor(() -> screen.pushNewsSwitch.isChecked());
        return screen;
    }
}
