/*
 * Checks, under Robolectric with the real application, that both callback activities are declared
 * exported under fixed component names, and what messages delivered to the entry screen make it
 * do. The first test reads the manifest through the package manager, then builds the share screen
 * and expects it to finish itself during setup. The second test builds the entry screen once and
 * reuses it. A plain message must start the splash screen. A message carrying an app-extend object
 * must show its extInfo string as a toast.
 */
package com.meldezo.borker.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.ddshare.DDShareActivity;
import com.meldezo.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

/** The WeChat and DingTalk callbacks: reachable by the names those apps call, and what a WeChat message does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class WXEntryActivityTest {

    @Test
    public void bothCallbackScreensAreOpenToTheOtherAppsUnderTheirFixedNames() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Looking up an explicit package and class name throws NameNotFoundException if either
        // activity is renamed or moved, which is what pins the fixed names.
        ActivityInfo wx = pm.getActivityInfo(new ComponentName("com.meldezo.borker", "com.meldezo.borker.wxapi.WXEntryActivity"), 0);
        ActivityInfo dd = pm.getActivityInfo(new ComponentName("com.meldezo.borker", "com.meldezo.borker.ddshare.DDShareActivity"), 0);
        assertTrue(wx.exported && dd.exported);

        DDShareActivity dingTalk = Robolectric.buildActivity(DDShareActivity.class).setup().get();
        // isFinishing is read right after setup with no user step, so the screen must call finish
        // within its own lifecycle callbacks.
        assertTrue(dingTalk.isFinishing());
    }

    @Test
    public void aMessageFromWeChatOpensTheAppAndAnAppExtendMessageShowsItsInfo() {
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

        screen.onGetMessageFromWXReq(new WXMediaMessage());
        Intent launch = shadowOf(screen).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "/es/5001";
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = extend;
        screen.onShowMessageFromWXReq(message);
        assertEquals("/es/5001", ShadowToast.getTextOfLatestToast());
    }
}
