/*
 * Checks WapActivity end to end. The Intent that WapActivity.start sends from a plain caller is
 * captured and used to build the web screen. That screen must show the given title in
 * tv_title_middle, load the given URL into its WebView with JavaScript off, and finish when the
 * left title button is clicked.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plain web page screen, opened as the building info screen opens its help page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class WapActivityTest {

    @Test
    public void showsTheTitleAndLoadsThePageWithoutScriptsAndBackCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WapActivity.start(caller, "室号生成帮助", "http://agentserver.example/html/help");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WapActivity.class.getName(), started.getComponent().getClassName());

        // Built from the captured Intent, so the title and URL reach the screen only through the
        // extras that start put there.
        WapActivity screen = Robolectric.buildActivity(WapActivity.class, started).setup().get();

        assertEquals("室号生成帮助", ((TextView) screen.findViewById(R.id.tv_title_middle)).getText().toString());
        WebView webView = (WebView) screen.findViewById(R.id.webview);
        assertEquals("http://agentserver.example/html/help", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().getJavaScriptEnabled());

        screen.findViewById(R.id.iv_title_left).performClick();
        assertTrue(screen.isFinishing());
        // ButterKnife takes further clicks only once the main looper has run its re-enable step
        shadowOf(Looper.getMainLooper()).idle();
    }
}
