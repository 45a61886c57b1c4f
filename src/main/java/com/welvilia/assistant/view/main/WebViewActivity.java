/*
 * Hosts a WebView that loads the URL from the "KEY_URL" extra, optionally appending an openId
 * through WebUrlHandler, and exposes two JavaScript bridges that capture the share link, title and
 * image URL from the page. Page progress from the chrome client drives a seek bar. When it reaches
 * 100, the seek bar's listener sets the title, hides the bar and recomputes the share and menu
 * flags from the current URL, and those flags are applied whenever the options menu is prepared.
 * Link clicks, permission results and file-chooser results are passed on to WebUrlHandler and
 * FileChooserWebChromeClient. The menu offers refresh, share, open in browser and save image.
 */
package com.welvilia.assistant.view.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import com.welvilia.assistant.base.BaseActivity;
import com.meldezo.borker.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.FileChooserWebChromeClient;
import unnamed.ImageDownloadHelper;
import unnamed.LogUtils;
import unnamed.ShareHelper;
import unnamed.WebJsBridge;
import unnamed.WebUrlHandler;

public class WebViewActivity extends BaseActivity {

    /**
     * Stored by webHelper through onIntentReady and passed back in onRequestPermissionsResult. It
     * is null until the handler supplies one.
     */
    private Intent pendingIntent;

    private WebView webView;

    private AppCompatSeekBar progressBar;

    private String url;
    /**
     * True shows the overflow submenu and hides save. It becomes false on image-view pages.
     */
    private boolean showMainMenu = true;

    private FileChooserWebChromeClient chromeClient;

    WebUrlHandler webHelper;
    private boolean needOpenId;
    /**
     * Passed to webHelper.handleUrl on every link the page tries to load.
     */
    private boolean uploadImage=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Must run first, because the settings, the handler and the bridges below all use the
        // webView it looks up.
        initViews();
        configureWebSettings();
        webHelper = new WebUrlHandler(webView, this) {
            @Override
            public void onIntentReady(Intent pendingIntent) {
                /* 备份 Intent，供 onRequestPermissionsResult 使用 */
                WebViewActivity.this.pendingIntent = pendingIntent;
            }
        };

        url = getIntent().getStringExtra("KEY_URL");
        needOpenId = getIntent().getBooleanExtra("KEY_NEED_OPENID", false);//判断是否拼openId

        uploadImage = getIntent().getBooleanExtra("KEY_UPLOAD_IMAGE", false);

        // The "qfApp" bridge parses its argument as JSON and reads link, imgUrl and title in that
        // order. A missing key throws at that point and keeps the fields already set: with link
        // and imgUrl present but no title, shareLink and shareImgUrl update while shareTitle keeps
        // its old value.
        webView.addJavascriptInterface(new WebJsBridge(this) {
            @Override
            public void onOpenUrl(String url) {
                JSONObject object = null;
                try {
                    object = new JSONObject(url);
                    shareLink = object.getString("link");
                    shareImgUrl = object.getString("imgUrl");
                    shareTitle = object.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "qfApp");

        // The "openApp" bridge updates only shareImgUrl, from the "url" key, which is the image
        // the save menu item downloads.
        webView.addJavascriptInterface(new WebJsBridge(this) {
            @Override
            public void onOpenUrl(String url) {
                JSONObject object = null;
                try {
                    object = new JSONObject(url);
                    shareImgUrl = object.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "openApp");

        // With openId, an invalid URL falls back to a fixed default page before the openId is
        // appended, and zoom is left off. Without openId, the handler turns zoom on.
        if (needOpenId) {
            url = AppUtils.isValidString(url) ? url : "http://wx.housing-portal.example/fxt/owner/index.htm";

            url = webHelper.appendOpenId(url);
        } else {
            webHelper.setZoomEnabled(true);
        }

        LogUtils.logInfo("WebViewActivity", "首次进来加载的url：" + url);
        webView.loadUrl(url);

        bindListeners();
    }

    private void initViews() {
        setTitle("Loading...");
        getToolbar().setNavigationIcon(R.drawable.ic_menu_close);

        // The seek bar only displays progress; its change listener below is where the activity
        // learns that a page has finished loading.
        progressBar = (AppCompatSeekBar) findViewById(R.id.SeekBar);
        webView = (WebView) findViewById(R.id.WebView);
        chromeClient = new FileChooserWebChromeClient(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setUserAgentString(
        "Mozilla/5.0 (Linux; Android 4.3; Nexus 7 Build/JSS15Q) AppleWebKit/537.36 (KHTML, " +
                "like Gecko) Chrome/42.0.2307.2 Safari/537.360123456789101112131415161718192021222324252627282930313233343536373839404142434445464748495051525354555657585960616263646566676869707172737475767778798081828384858687888990919293949596979899100101102103104105106107108109110111112113114115116117118119120121122123124125126127128129130131132133134135136137138139140141142143144145146147148149150151152153154155156157158159160161162163164165166167168169170171172173174175176177178179180181182183184185186187188189190191192193194195196197198199778899090988878"
        );
        webView.getSettings().setJavaScriptEnabled(true);
        // Built-in zoom with hidden on-screen controls allows pinch zoom without zoom buttons,
        // once zoom support itself is enabled.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // setMixedContentMode exists only from API 21. NEVER_ALLOW blocks insecure resources on
        // secure pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void bindListeners() {

        // Chrome progress feeds setProgress, which triggers onProgressChanged on the seek bar
        // listener below.
        chromeClient.setProgressListener(new FileChooserWebChromeClient.ProgressListener() {
            @Override
            public void onProgress(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });

        webView.setWebChromeClient(chromeClient);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each update method calls invalidateOptionsMenu, which leads to
                // onPrepareOptionsMenu and then updateMenuItems with the new flags.
                if (progress >= 100) {
                    setTitle(webView.getTitle());
                    progressBar.setVisibility(View.GONE);

                    String url = webView.getUrl();
                    LogUtils.logInfo("WebViewActivity", "加载完成 " + url);
                    updateShareVisibility(url);
                    updateMenuVisibility(url);
                } else {
                    LogUtils.logInfo("WebViewActivity", "加载中... " + progress + "% " + webView.getUrl());
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebUrlHandler decides, using the openId and upload flags, whether the WebView
                // loads the URL itself.
                return webHelper.handleUrl(view, url, needOpenId,uploadImage);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // File-chooser results go to the chrome client, which hands them to the page, and super is
        // not called.
        chromeClient.onActivityResult(requestCode, resultCode, intent, getApplicationContext(), webView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        webHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, pendingIntent);
    }

    private String shareLink = "";
    private String shareTitle = "";
    private String shareImgUrl = "";

    /**
     * Share is offered only on house detail pages or QR-code pages. An invalid URL leaves both the
     * flag and the menu unchanged.
     */
    private void updateShareVisibility(String url) {
        if (AppUtils.isValidString(url)) {
            shareVisible = url.contains("fxt/wxauth/houseinfo/detail.htm") || url.contains("myQrCode") ? true : false;
            invalidateOptionsMenu();
        }
    }

    private void updateMenuVisibility(String url) {
        if (AppUtils.isValidString(url)) {
            // Pages whose URL contains the image-view path switch the menu to the save item.
            showMainMenu = url.contains("85/imageView") ? false : true;
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are added only for a non-empty URL, because updateMenuItems would otherwise get
        // null from findItem.
        if (!TextUtils.isEmpty(url)) {
            // Ids 1 (submenu), 2 refresh, 3 share, 4 open in browser and 11 save must match the
            // cases in onOptionsItemSelected and updateMenuItems.
            SubMenu other = menu.addSubMenu(Menu.NONE, 1, 0, R.string.other).setIcon(R.drawable.ic_menu_option);
            other.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            other.add(1, 2, 0, R.string.refresh);
            other.add(1, 3, 0, R.string.share);
            other.add(1, 4, 0, R.string.openinbrowser);

            menu.add(1, 11, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            updateMenuItems(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (!TextUtils.isEmpty(url)) {
            updateMenuItems(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private boolean shareVisible;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                webView.reload();
                break;
            case 3:
                // House detail pages share straight through ShareHelper.shareLink, and other pages
                // open the share dialog.
                if (webView.getUrl().contains("fxt/wxauth/houseinfo/detail.htm")) {
                    ShareHelper.shareLink(shareTitle, shareImgUrl, shareLink);
                } else {
                    ShareHelper.showShareDialog(shareTitle, shareImgUrl, shareLink, this);
                }

                break;
            case 4:
                try {
                    // Opens the url field, which holds the first URL loaded, with any openId
                    // appended, and not the current page. An exception, such as no activity able
                    // to handle the intent, is caught and printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                ImageDownloadHelper helper = new ImageDownloadHelper();
                // Saves the image last captured by one of the JavaScript bridges.
                helper.saveImageToAlbum(shareImgUrl, this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first, and the menu flags are recomputed from the
        // URL after going back.
        if (webView.canGoBack()) {
            webView.goBack();
            updateShareVisibility(webView.getUrl());
            updateMenuVisibility(webView.getUrl());
        } else {
            super.onBackPressed();
        }
    }

    private void updateMenuItems(Menu menu) {
        if (showMainMenu) {
            menu.findItem(1).setVisible(true);
            menu.findItem(11).setVisible(false);
            menu.findItem(3).setVisible(shareVisible);
            // Open-in-browser is hidden for openId pages.
            menu.findItem(4).setVisible(needOpenId ? false : true);
        } else {
            // In image-view mode the submenu is hidden and save is shown, and the share and
            // browser items inside the submenu keep their last visibility.
            menu.findItem(1).setVisible(false);
            menu.findItem(11).setVisible(true);
        }
    }

}
