/*
 * Starts WebActivity through its ActivityStart helper from a plain activity, then builds it from
 * the intent that call fired. It checks the loaded address, the user-agent suffix, and that the
 * toolbar's share item starts hidden. It then passes a share request, carrying a JSON parameter
 * and a callback name, to the WebViewClient; this makes the share item visible. Tapping the item
 * is expected to show a toast.
 */
package com.meldezo.widget.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The in-app web page, opened as a home banner opens an activity page: its page, user agent and share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class WebActivityTest {

    @Test
    public void theBannerPageLoadsAndAPageAskingForTheTopShareGetsTheShareItem() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.ActivityStart(home, "http://m.housing.example/activity/1");
        // getNextStartedActivity returns the intent that ActivityStart fired, so the screen is
        // built from exactly what the helper put in it.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = (WebView) screen.findViewById(R.id.web_view);
        assertEquals("http://m.housing.example/activity/1", shadowOf(web).getLastLoadedUrl());
        // Only the end of the user agent is compared, because everything before the appended
        // suffix comes from the platform's WebView.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" Meldezo_JJR_Android_2.5"));
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        MenuItem share = toolbar.getMenu().findItem(R.id.action_share);
        assertFalse(share.isVisible());

        // The share parameter holds a position of top, an enabled flag, a title, a description, a
        // link and an image address.
        String param = "{\"position\":\"top\",\"enable\":true,\"title\":\"春季房源推广\",\"desc\":\"好房推荐\","
                + "\"link\":\"http://m.housing.example/activity/1\",\"imgUrl\":\"http://imgserver.example/activity/1.jpg\"}";
        // Uri.encode percent-encodes the JSON, so its quotes, braces and colons stay inside the
        // single param value instead of breaking the query.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "meldezo://share?param=" + Uri.encode(param) + "&callback=onShared");
        // Idling runs any work the URL handler posted, such as a menu update, before the item is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.isVisible());

        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
