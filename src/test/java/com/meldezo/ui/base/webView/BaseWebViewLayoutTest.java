package com.meldezo.ui.base.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginPrefs;
import unnamed.ShareBean;

/** The links a page opens that the web layout takes over: the dialer, and meldezo:// bridge calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BaseWebViewLayoutTest {

    private AppCompatActivity host;
    private BaseWebViewLayout layout;
    private WebViewClient client;
    /**
     * Each shouldShowShare value in call order; tests read the last one.
     */
    private final List<Boolean> shareItemShown = new ArrayList<>();
    /**
     * Each ShareBean passed to showShare, in call order.
     */
    private final List<ShareBean> shared = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        layout = new BaseWebViewLayout(host);
        host.setContentView(layout);
        layout.setmShouldShowShare(new BaseWebViewLayout.ShareCallback() {
            @Override
            public void shouldShowShare(boolean shouldBe) {
                shareItemShown.add(shouldBe);
            }

            @Override
            public void showShare(ShareBean shareBean) {
                shared.add(shareBean);
            }
        });
        // Read from the WebView's shadow after setContentView, so it is the client the layout
        // installed.
        client = shadowOf(layout.webView).getWebViewClient();
    }

    private static String call(String function, String param, String callback) {
        return "meldezo://" + function + "?param=" + Uri.encode(param) + "&callback=" + callback;
    }

    @Test
    public void aTelLinkOpensTheDialerInsteadOfLoading() {
        // A true result means the WebView does not load the URL; the number goes to an ACTION_VIEW
        // Intent instead.
        assertTrue(client.shouldOverrideUrlLoading(layout.webView, "tel:4008123456"));

        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008123456", dial.getDataString());
    }

    @Test
    public void getUserInfoAnswersThePageWithTheSignedInBroker() {
        // The third, fourth and sixth values stored here come back in the page's answer as userid,
        // name and phonenum.
        LoginPrefs.saveLogin("zhang", "pw123456", "1024", "张三", "", "13812345678", "7", "徐汇店", "3", false);

        assertTrue(client.shouldOverrideUrlLoading(layout.webView, "meldezo://getUserInfo?callback=onUser"));

        String script = shadowOf(layout.webView).getLastLoadedUrl();
        // The answer is a javascript: URL calling the callback named in the link. Stripping its
        // prefix and closing parenthesis leaves the JSON argument.
        assertTrue(script, script.startsWith("javascript:onUser(") && script.endsWith(")"));
        JSONObject answer = JSON.parseObject(script.substring("javascript:onUser(".length(), script.length() - 1));
        assertEquals(0, answer.getIntValue("from"));
        JSONObject user = answer.getJSONObject("userInfo");
        assertEquals("张三", user.getString("name"));
        assertEquals("13812345678", user.getString("phonenum"));
        assertEquals("1024", user.getString("userid"));
    }

    @Test
    public void aTopShareTurnsTheShareItemOnAndTheShareCallsThePageBack() {
        String param = "{\"position\":\"top\",\"enable\":true,\"title\":\"春季看房节\","
                + "\"desc\":\"报名领好礼\",\"link\":\"http://m.meldezo.example/activity/12\",\"imgUrl\":\"http://img.meldezo.example/12.jpg\"}";
        assertTrue(client.shouldOverrideUrlLoading(layout.webView, call("share", param, "onShared")));

        // A top share with enable true reports true to shouldShowShare and keeps the page's fields
        // in the bean: desc becomes content, link becomes url and imgUrl becomes imageUrl.
        assertEquals(Boolean.TRUE, shareItemShown.get(shareItemShown.size() - 1));
        ShareBean bean = layout.getWebViewShareBean();
        assertEquals("春季看房节", bean.getTitle());
        assertEquals("报名领好礼", bean.getContent());
        assertEquals("http://m.meldezo.example/activity/12", bean.getUrl());
        assertEquals("http://img.meldezo.example/12.jpg", bean.getImageUrl());

        layout.shareCurrentPage();
        // The callback is checked only after the main looper is idled, and it is called with no
        // argument.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onShared()", shadowOf(layout.webView).getLastLoadedUrl());
    }

    @Test
    public void aBottomShareSharesAtOnceAndAnUnknownFunctionIsIgnored() {
        String param = "{\"position\":\"bottom\",\"title\":\"新盘推荐\",\"desc\":\"首付三成\","
                + "\"link\":\"http://m.meldezo.example/house/8\",\"imgUrl\":\"http://img.meldezo.example/8.jpg\"}";
        // A bottom share goes straight to showShare, once, with the page's fields.
        assertTrue(client.shouldOverrideUrlLoading(layout.webView, call("share", param, "onShared")));

        assertEquals(1, shared.size());
        assertEquals("新盘推荐", shared.get(0).getTitle());
        assertEquals("http://m.meldezo.example/house/8", shared.get(0).getUrl());

        // An unknown function is still consumed, so the WebView loads nothing. The null last URL
        // also shows that neither call in this test loaded a callback.
        assertTrue(client.shouldOverrideUrlLoading(layout.webView, call("pay", "{}", "onPaid")));
        assertEquals(1, shared.size());
        assertNull(shadowOf(layout.webView).getLastLoadedUrl());
    }
}
