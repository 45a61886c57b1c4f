/*
 * Hosts a WebView in a LinearLayout and manages page loading, error screens, a timed progress bar
 * and a URL-scheme bridge from page script to native code. The constructor inflates and binds the
 * views, configures the WebView, then registers scheme handlers (tel, sms, meldezo) and bridge
 * handlers (getUserInfo, share). A navigation whose scheme has a registered SchemeHandler is taken
 * over by it; the meldezo handler finds a JsBridgeHandler by URL host, parses its JSON param and
 * answers by loading a "javascript:" URL that calls the page's callback. Each page start posts
 * message 0 to LayoutHandler to restart the progress timer, and the timer posts message 1 to stop
 * itself once the page has finished.
 */
package com.meldezo.ui.base.webView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.meldezo.borker.R;
import com.meldezo.ui.base.webView.model.RegisterLoginData;
import com.meldezo.ui.base.webView.model.ShareAction;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.JsBridgeHandler;
import unnamed.JsInterceptor;
import unnamed.SchemeHandler;
import unnamed.ShareBean;
import unnamed.UrlParamParser;
import unnamed.LoginPrefs;
import org.greenrobot.eventbus.EventBus;

/**
 * 内嵌网页布局，网页处理的共用部分
 */
@SuppressLint("ViewConstructor")
public class BaseWebViewLayout extends LinearLayout {

    /**
     * Receives progress and title events forwarded from the WebView clients; onTitleReceived can
     * fire twice per page, once from onReceivedTitle and again from onPageFinished with
     * webView.getTitle().
     */
    public interface IWebListener {
        void onProgressChanged2(int newProgress, BaseWebViewLayout layout);

        void onPageStarted2(BaseWebViewLayout layout);

        void onTitleReceived(String title, BaseWebViewLayout layout);
    }

    /**
     * Lets the host show or hide a top share button when the page sends a "share" request with
     * position "top", and present a share for a "bottom" request.
     */
    public interface ShareCallback {
        void shouldShowShare(boolean shouldBe);
        void showShare(ShareBean shareBean);
    }

    /**
     * Replaced by a new timer on every page start; cancelled through LayoutHandler messages and in
     * destroyWebView.
     */
    protected CountDownTimer progressTimer;
    /**
     * These views are filled by ButterKnife.bind in initWebView and stay null if the activity was
     * already gone at construction.
     */
    @BindView(R.id.web_view_main_layout) View webViewMainLayout;
    @BindView(R.id.web_view) WebView webView;
    @BindView(R.id.webview_progress_line) ProgressBar loadingProgressBar;
    @BindView(R.id.webview_progress_wheel) View loadingWheel;
    @BindView(R.id.webview_networkerror) View networkErrorView;
    @BindView(R.id.webview_serviceerror) View serviceErrorView;
    @BindView(R.id.webview_retry) View webviewRetry;
    @BindView(R.id.web_view_swipelayout) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Chooses which of the line bar or the wheel getLoadingView returns, and so which view
     * setLoadingVisible toggles.
     */
    private LoadingStyle loadingStyle = LoadingStyle.LINE;
    public enum LoadingStyle {
        LINE, WHEEL
    }

    // start page has been loaded
    private boolean pageLoaded;
    // the first url pushed for webview, used to determine if it's at the first url
    private String firstBaseUrl;
    private boolean reloadRequested = false;
    private IWebListener webListener;
    private ShareBean shareBean;
    private ShareCallback shareCallback;

    /**
     * Maps a bridge function name to the callback name the page supplied; the share handler stores
     * under "share", read again when a share completes, and refreshPage reads the entry under
     * "setRefresh".
     */
    private HashMap<String, String> jsFunctionNames = new HashMap<>();
    /**
     * Keyed by the exact string from Uri.getScheme(); registering a second handler for the same
     * scheme replaces the first.
     */
    private HashMap<String, SchemeHandler> schemeHandlers = new HashMap<>();
    private HashMap<String, JsInterceptor> interceptors = new HashMap<>();
    /**
     * Keyed by handler name, which is matched against the host part of a meldezo URL.
     */
    private HashMap<String, JsBridgeHandler> bridgeHandlers = new HashMap<>();

    /**
     * Pull-to-refresh asks the page to refresh itself, then clears the spinner after 2000 ms
     * whether or not the page answered; the null check covers a layout whose bindings were cleared
     * in the meantime.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshPage();
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 2000);
        }
    };
    /**
     * Created with the default constructor, so it runs messages on the Looper of the thread that
     * builds the layout.
     */
    Handler handler = new LayoutHandler(this);

    protected void addInterceptor(JsInterceptor interceptor) {

    }

    /**
     * A later handler with the same name replaces the earlier one.
     */
    protected void addBridgeHandler(JsBridgeHandler bridgeHandler) {
        bridgeHandlers.put(bridgeHandler.getName(), bridgeHandler);
    }

    protected void addSchemeHandler(SchemeHandler schemeHandler) {
        schemeHandlers.put(schemeHandler.getScheme(), schemeHandler);
    }

    protected boolean canGoBack() {
        return this.webView.canGoBack();
    }

    public int getLayout() {
        return R.layout.webview_layout;
    }

    public ShareBean getWebViewShareBean() {
        return shareBean;
    }

    /**
     * Static with a weak reference so queued messages do not keep the layout alive; message 0
     * restarts the progress bar from zero and message 1 stops the running timer.
     */
    static class LayoutHandler extends Handler {
        private WeakReference<BaseWebViewLayout> layoutRef;


        public LayoutHandler(BaseWebViewLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (layoutRef.get() != null) {
                BaseWebViewLayout layout = layoutRef.get();
                switch (msg.what) {
                    // Cancelling first keeps two timers from advancing the same bar when pages
                    // start in quick succession.
                    case 0:
                        if (layout.progressTimer != null) {
                            layout.progressTimer.cancel();
                        }
                        layout.resetProgress();
                        layout.startProgressTimer();
                        break;
                    case 1:
                        layout.progressTimer.cancel();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The activity is held softly; getWRContext returns null once it is cleared, and initWebView
     * and the scheme handlers check for that before using it.
     */
    private SoftReference<AppCompatActivity> activityRef;

    private AppCompatActivity getWRContext() {
        return activityRef == null ? null: activityRef.get();
    }

    public BaseWebViewLayout(AppCompatActivity activity) {
        super(activity);
        activityRef = new SoftReference<>(activity);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // With no activity nothing is inflated or bound, so every bound view stays null.
        if(getWRContext() == null){
            return;
        }
        // The layout must be inflated into this view before bind, because binding looks the views
        // up by id inside it.
        inflate(getWRContext(), getLayout(), this);
        ButterKnife.bind(this);
        WebSettings webSetting = getWebSetting();
        // Mixed-content mode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setJavaScriptEnabled(true); //启用js功能
        webSetting.setSupportZoom(true);       //support zoom
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true); // support viewport
        // Pins page text at 100 percent so the page layout does not follow the system font size
        // setting.
        webSetting.setTextZoom(100);
        // A fixed marker is appended to the default user agent so pages can recognise requests
        // from this view.
        String ua = webSetting.getUserAgentString();
        ua = ua + " Meldezo_JJR_Android_2.5";
        webSetting.setUserAgentString(ua);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // resetState hides the WebView and shows the loading indicator, then showWebView
                // shows it again, leaving error and retry views hidden and pageLoaded false before
                // the progress timer restarts.
                resetState();
                showWebView();
                handler.sendEmptyMessage(0);

                if (webListener != null) {
                    webListener.onPageStarted2(BaseWebViewLayout.this);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Only the first finished URL after loadUrl cleared firstBaseUrl is recorded,
                // giving isAtBaseUrl its reference point.
                setFirstBaseUrl(url);
                // The progress timer uses this flag to hide the bar once it has reached 95.
                pageLoaded = true;

                if (webListener != null) {
                    webListener.onTitleReceived(webView.getTitle(), BaseWebViewLayout.this);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);

                // unsupported schemes are not treated as page errors
                if (errorCode != ERROR_UNSUPPORTED_SCHEME) {
                    // The error screen is picked by connectivity: no network shows the network
                    // error view, otherwise the service error view; both show the retry button.
                    webView.setVisibility(View.GONE);
                    if(!NetworkUtil.isNetworkAvailable(getWRContext())){
                        showNetworkError();
                    }else{
                        showServiceError();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtil.e("Web请求标签",url);
                // Starts from the base client's answer so unregistered schemes load in the WebView
                // as usual; a registered scheme returns true and the WebView does not navigate.
                boolean handled = super.shouldOverrideUrlLoading(webView, url);
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (schemeHandlers.containsKey(scheme)) {
                    schemeHandlers.get(scheme).handle(url);
                    handled = true;
                }

                return handled;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                Log.e("BaseWebViewActivity", "onReceivedSslError:"+error);
                String mUAStr = view.getSettings().getUserAgentString();

                Log.e("BaseWebViewActivity", "mUAStr:"+mUAStr);
                // The base implementation cancels the load, so a page with a certificate error
                // does not load.
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Only forwards progress and titles to webListener; the visible bar is driven by
        // startProgressTimer instead.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webListener != null) {
                    webListener.onProgressChanged2(newProgress, BaseWebViewLayout.this);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webListener != null) {
                    webListener.onTitleReceived(title, BaseWebViewLayout.this);
                }
            }
        });

        // Handlers go into different maps or under different keys, so the order of these three
        // calls does not change which handler runs.
        registerBridgeHandlers();

        registerJsBridge();

        registerDefaultHandlers();

        // This bean is what shareCurrentPage shares; the top share request clears and refills it.
        shareBean = new ShareBean(getWRContext());

        if (shareCallback != null) {
            shareCallback.shouldShowShare(false);
        }

        // Starts with the line bar visible and the wheel hidden.
        setLoadingStyle(LoadingStyle.LINE);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_red_color);

        // 关闭下拉刷新
        setCanRefresh(false);
    }

    private void registerJsBridge() {
        addSchemeHandler(new SchemeHandler("tel") {
            @Override
            public void handle(String data) {
                if(getWRContext() == null){
                    return;
                }
                // The whole tel: URL is passed to ACTION_VIEW, leaving it to whichever activity
                // handles that URL.
                Intent dialPhoneIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                getWRContext().startActivity(dialPhoneIntent);
            }
        });

        addSchemeHandler(new SchemeHandler("meldezo") {
            @SuppressWarnings("unchecked")
            @Override
            public void handle(String data) {
                Uri uri = Uri.parse(data);
                String functionName = uri.getHost();
                // A host with no registered handler does nothing, yet the navigation is still
                // consumed because the scheme itself is registered.
                boolean registered = bridgeHandlers.containsKey(functionName);
                try{
                    String paramValue;
                    String callback;
                    if (registered) {
                        paramValue = UrlParamParser.getParam(data, "param");
                        callback = UrlParamParser.getParam(data, "callback");
                        // The callback goes into script as is, so only a plain function name is
                        // taken.
                        if (callback != null && !callback.matches("[\\w$.]*")) {
                            // The pattern allows letters, digits, underscore, $ and dots, so
                            // "app.onDone" passes while "f();g" is dropped; an empty or missing
                            // callback also passes.
                            return;
                        }

                        JsBridgeHandler handler = bridgeHandlers.get(functionName);

                        Class paramType = handler.getParamType();
                        // The handler gets null when the param is missing or empty or when it
                        // declares no specific type; otherwise fastjson parses the param into that
                        // type, and a parse failure lands in the catch below.
                        if (TextUtils.isEmpty(paramValue) || paramType == null || Object.class.equals(paramType)) {
                            handler.handle(null, callback);
                        } else {
                            handler.handle(JSON.parseObject(paramValue, paramType), callback);
                        }
                    }

                }catch (Exception e){
                    // 捕获异常防止拦截失败
                    Log.e("BaseWebViewLayout", "bridge call failed: " + functionName, e);
                }

            }
        });
    }

    private void registerDefaultHandlers() {

    }

    /**
     * Registers the sms scheme handler and the getUserInfo and share bridge handlers.
     */
    private void registerBridgeHandlers() {

        addSchemeHandler(new SchemeHandler("sms") {
            @Override
            public void handle(String data) {
                if(getWRContext() == null){
                    return;
                }
                Intent smsToIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                getWRContext().startActivity(smsToIntent);
            }
        });

        addBridgeHandler(new JsBridgeHandler<Object>("getUserInfo") {
            @Override
            public void handle(Object paramValue, String callback) {
                LogUtil.e("getUserInfo",callback+"--"+paramValue);
                // For callback "onUser" this loads "javascript:onUser({...})" with the user JSON
                // built with from set to 0.
                evaluateJs(String.format("%s%s(%s)",JAVASCRIPT,callback,getUserInfoJson(0)));

            }
        });

        addBridgeHandler(new JsBridgeHandler<ShareAction>("share") {
            @Override
            public void handle(ShareAction paramValue, String callbackName) {
                // A request without a position is ignored and its callback is not stored.
                if (paramValue == null || TextUtils.isEmpty(paramValue.getPosition())) {
                    return;
                }
                // Stored so shareActionListener can call the page back after a share succeeds.
                putJsFunction(this.getName(), callbackName);
                switch (paramValue.getPosition()) {
                    case "top":
                        // 是否需要显示在右上角分享按钮
                        if (paramValue.isEnable()) {
                            if(shareCallback != null){
                                shareCallback.shouldShowShare(true);
                            }

                            // Clearing first keeps values from an earlier request when the new
                            // request omits a field.
                            getWebViewShareBean().clear();

                            if ( !TextUtils.isEmpty(String.valueOf(paramValue.getDesc())) ) {
                                getWebViewShareBean().setDesc(paramValue.getDesc());
                            }
                            if ( !TextUtils.isEmpty(paramValue.getTitle()) ) {
                                getWebViewShareBean().setTitle(paramValue.getTitle());
                            }
                            if ( !TextUtils.isEmpty(String.valueOf(paramValue.getLink())) ) {
                                getWebViewShareBean().setLink(paramValue.getLink());
                            }
                            if ( !TextUtils.isEmpty(String.valueOf(paramValue.getImgUrl())) ) {
                                getWebViewShareBean().setImgUrl(paramValue.getImgUrl());
                            }

                        } else {
                            if(shareCallback != null){
                                shareCallback.shouldShowShare(false);
                            }
                        }
                        break;
                    case "bottom":
                        // 底部分享按钮
                        ShareBean bottomShare = new ShareBean();
                        if ( !TextUtils.isEmpty(String.valueOf(paramValue.getDesc())) ) {
                            bottomShare.setDesc(paramValue.getDesc());
                        }
                        if ( !TextUtils.isEmpty(paramValue.getTitle()) ) {
                            bottomShare.setTitle(paramValue.getTitle());
                        }
                        if ( !TextUtils.isEmpty(String.valueOf(paramValue.getLink())) ) {
                            bottomShare.setLink(paramValue.getLink());
                        }
                        if ( !TextUtils.isEmpty(String.valueOf(paramValue.getImgUrl())) ) {
                            bottomShare.setImgUrl(paramValue.getImgUrl());
                        }

                        shareCallback.showShare(bottomShare);

                        break;
                }

            }
        });
    }

    /**
     * One callback is kept per function name; a newer one replaces the older.
     */
    private void putJsFunction(String functionName, String callbackName) {
        this.jsFunctionNames.put(functionName, callbackName);
    }

    private String getJsFunction(String functionName) {
        return this.jsFunctionNames.get(functionName);
    }

    protected void refreshPage() {
        evaluateJs(String.format("%s%s()", JAVASCRIPT, getJsFunction("setRefresh")));
    }

    /**
     * Used by shareCurrentPage; on success it calls the page's stored share callback with no
     * arguments and records an analytics event, while errors and cancels are ignored.
     */
    private PlatformActionListener shareActionListener = new PlatformActionListener() {
        // 回调信息，可以在这里获取详细的分享信息
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            String shareFunction = getJsFunction("share");
            evaluateJs(String.format("%s%s()", JAVASCRIPT, shareFunction));

            if(getWRContext()!=null){
                MobclickAgent.onEvent(getWRContext(),getWRContext().getString(R.string.umeng_event_activity_share));
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };

    @OnClick(R.id.webview_retry)
    void clickRetry() {
        reloadPage();
    }

    /**
     * Turns the pull-to-refresh gesture on or off; initWebView turns it off.
     */
    private void setCanRefresh(boolean canRefresh) {
        swipeRefreshLayout.setEnabled(canRefresh);
    }

    protected void setiWebListener(IWebListener iWebListener) {
        this.webListener = iWebListener;
    }

    WebSettings getWebSetting() {
        return this.webView.getSettings();
    }

    /**
     * 加载网页
     * @param url 链接
     */
    public void loadUrl(String url) {
        // Clearing firstBaseUrl makes the next finished page the new base for isAtBaseUrl; load
        // exceptions are printed and swallowed.
        if (webView != null) {
            this.firstBaseUrl = null;
            try{
                webView.loadUrl(url);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Script is run by loading a URL with this prefix, e.g. "javascript:cb()".
     */
    private static final String JAVASCRIPT = "javascript:";
    /**
     * Takes a complete "javascript:" URL, not just a function name; after destroyWebView webView
     * is null and this does nothing.
     */
    public void evaluateJs(String funcName) {
        if (webView != null) {
            try{
                webView.loadUrl(funcName);
            }catch(Exception e){

            }
        }
    }

    void clearCache() {
        if (webView != null) { webView.clearCache(true); }
    }

    public void reloadPage() {
        resetState();
        webView.reload();
    }

    protected void goBack() {
        webView.goBack();
    }

    /**
     * Leaves only the loading indicator showing; onPageStarted then calls showWebView, while a
     * load error switches to an error screen.
     */
    public void resetState() {
        pageLoaded = false;
        setLoadingVisible(true);
        webView.setVisibility(View.GONE);
        webviewRetry.setVisibility(View.GONE);
        serviceErrorView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
    }

    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
        serviceErrorView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        webviewRetry.setVisibility(View.GONE);
    }

    private void showNetworkError() {
        networkErrorView.setVisibility(View.VISIBLE);
        webviewRetry.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        serviceErrorView.setVisibility(View.GONE);
        setLoadingVisible(false);
    }

    private void showServiceError() {
        webviewRetry.setVisibility(View.VISIBLE);
        serviceErrorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        setLoadingVisible(false);
    }


    /**
     * Stores the style and shows only the matching indicator, so later setLoadingVisible calls act
     * on that view.
     */
    public void setLoadingStyle(LoadingStyle style) {
        this.loadingStyle = style;
        switch (style) {
            case LINE:
                loadingProgressBar.setVisibility(View.VISIBLE);
                loadingWheel.setVisibility(View.GONE);
                break;
            case WHEEL:
                loadingProgressBar.setVisibility(View.GONE);
                loadingWheel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setLoadingVisible(boolean visibile) {
        if (getLoadingView() != null) {
            getLoadingView().setVisibility(visibile ? View.VISIBLE : View.GONE);
        }
    }

    private View getLoadingView() {
        return loadingStyle.equals(LoadingStyle.LINE) ? loadingProgressBar : loadingWheel;
    }

    /**
     * Ticks every 50 ms for at most 10 s; below 70 each tick adds 4, so 0 reaches 72 after 18
     * ticks, then adds 1 per tick up to 96 and holds there until pageLoaded is set. Once progress
     * is at least 95 and the page has finished, the bar is hidden and message 1 cancels the timer;
     * onFinish hides it after 10 s in any case. Only the line bar is driven, whatever the loading
     * style.
     */
    private void startProgressTimer() {
        progressTimer = new CountDownTimer(10 * 1000, 50) {
            @Override
            public void onTick(long l) {
                if (loadingProgressBar.getProgress() >= 70) {
                    if (loadingProgressBar.getProgress() <= 95) {
                        loadingProgressBar.setProgress(loadingProgressBar.getProgress() + 1);
                    }
                } else {
                    loadingProgressBar.setProgress(loadingProgressBar.getProgress() + 4);
                }
                if (loadingProgressBar.getProgress() >= 95 && pageLoaded) {
                    loadingProgressBar.setVisibility(View.GONE);
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFinish() {
                loadingProgressBar.setVisibility(View.GONE);
            }
        };
        progressTimer.start();
    }

    private void resetProgress() {
        loadingProgressBar.setProgress(0);
    }

    /**
     * Keeps the first URL and ignores later ones until loadUrl clears it.
     */
    private void setFirstBaseUrl(String url) {
        if (TextUtils.isEmpty(this.firstBaseUrl)) {
            this.firstBaseUrl = url;
        }
    }

    /**
     * Treats a missing current or base URL as being at the base; otherwise one trailing slash is
     * stripped from each, so "a/b/" and "a/b" compare equal.
     */
    public boolean isAtBaseUrl() {
        if (webView != null) {
            String currentUrl = this.webView.getUrl();
            if (TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(this.firstBaseUrl)) {
                return true;
            } else {
                if (currentUrl.endsWith("/")) { currentUrl = currentUrl.substring(0, currentUrl.length() - 1); }
                String baseUrl = this.firstBaseUrl;
                if (baseUrl.endsWith("/")) { baseUrl = baseUrl.substring(0, baseUrl.length() - 1); }
                return currentUrl.equals(baseUrl);
            }
        } else {
            return true;
        }
    }

    /**
     * Cancels the timer, detaches and destroys the WebView and nulls it so loadUrl and evaluateJs
     * become no-ops; any exception during teardown is swallowed.
     */
    public void destroyWebView(){
        try{
            if(progressTimer != null){
                progressTimer.cancel();
            }

            swipeRefreshLayout.removeView(webView);
            swipeRefreshLayout.setOnRefreshListener(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e){
        }

    }
    /**
     * Reads name, phone number and customer id from LoginPrefs into a RegisterLoginData with the
     * given from value and serialises it with fastjson; the getUserInfo bridge passes 0.
     */
    public String getUserInfoJson(int from) {
        RegisterLoginData data = new RegisterLoginData();
        RegisterLoginData.UserInfo info = new RegisterLoginData.UserInfo();
        info.setName(LoginPrefs.getUname());
        info.setPhonenum(LoginPrefs.getTel());
        info.setUserid(LoginPrefs.getCustId());
        data.setUserInfo(info);
        data.setFrom(from);
        LogUtil.e("UserInfo",from+"---"+info.toString());
        return JSON.toJSONString(data);
    }

    /**
     * Serialising an empty map always yields "{}".
     */
    public String getBaseInfo() {
        return JSON.toJSONString(new HashMap<String, String>());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public ShareCallback getmShouldShowShare() {
        return shareCallback;
    }

    /**
     * Sets the ShareCallback the share bridge handler calls for top and bottom requests.
     */
    public void setmShouldShowShare(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Shares the bean filled by the latest top share request, reporting back through
     * shareActionListener.
     */
    void shareCurrentPage() {
        if (shareBean != null && getWRContext() != null) {
            shareBean.share(shareActionListener);
        }
    }
}
