package com.welvilia.assistant.view.settings;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import backend.BackendServer;
import unnamed.ActivityPushSettingBinding;

/** The device's push switches (nothing in the app opens this screen): shown, changed and kept; a refused change goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class PushSettingActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void theSwitchesShowTheDevicesSettingsAndChangesAreKept() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        ActivityPushSettingBinding screen = open();
        assertTrue(screen.pushApprovalSwitch.isChecked());
        assertFalse(screen.pushEmailSwitch.isChecked());

        screen.pushEmailSwitch.performClick();
        JSONObject machine = backend.table("pushMachines").getJSONObject(0);
        waitFor(() -> machine.getBooleanValue("pushEmail"));
        screen.pushStatusSwitch.performClick();
        waitFor(() -> !machine.getBooleanValue("pushStatus"));
        assertFalse(machine.getBooleanValue("pushNews"));
        assertFalse(screen.pushNewsSwitch.isChecked());
        assertFalse(screen.pushApprovalSwitch.isChecked());
    }

    @Test
    public void aChangeTheServerRefusesIsUndone() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        ActivityPushSettingBinding screen = open();
        backend.table("pushMachines").clear();

        screen.pushNewsSwitch.performClick();
        waitFor(() -> "设备未注册推送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.pushNewsSwitch.isChecked());
    }

    private static ActivityPushSettingBinding open() throws Exception {
        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class)).setup().get();
        ActivityPushSettingBinding screen = (ActivityPushSettingBinding) activity.mBinding;
        waitFor(() -> screen.pushNewsSwitch.isChecked());
        return screen;
    }
}
