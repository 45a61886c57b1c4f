/*
 * Base fragment that shows either a web page or a BindHintView inside the content container,
 * depending on the current person's status from AppUtils.getPerson(): status 1 shows the web view,
 * and any other status (2 when there is no person) shows the hint. getStatusView recomputes
 * currentStatus, and its callers compare that with lastStatus to decide whether to swap views,
 * rebuild the toolbar menu, release the old WebView and reload. The toolbar menu offers refresh,
 * share and save-image actions whose visibility follows the loaded URL, while two JavaScript
 * interfaces supply the share link, title and image those actions use. Subclasses supply the URL,
 * the title and whether an up arrow is shown.
 */
package com.welvilia.assistant.view.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.welvilia.assistant.base.BaseFragment;
import com.welvilia.assistant.view.takelook.BindHintView;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.params.ApiStatus;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BindCallback;
import unnamed.CommonWebviewBinding;
import android.databinding.DataBindingUtil;
import unnamed.FileChooserWebChromeClient;
import unnamed.FragmentUnbindBinding;
import unnamed.HouseListPresenter;
import unnamed.ImageDownloadHelper;
import unnamed.PersonHolder;
import unnamed.Presenter;
import unnamed.ShareHelper;
import unnamed.WebJsBridge;
import unnamed.WebUrlHandler;

public abstract class BaseWebFragment extends BaseFragment {
    private FragmentUnbindBinding binding;
    private CommonWebviewBinding webBinding;
    WebView webView;
    LinearLayout container;
    Toolbar toolbar;
    SeekBar progressBar;
    private WebUrlHandler urlHandler;
    /**
     * Status last applied to the views; starts at 2, the value used when there is no person.
     */
    private int lastStatus = 2;
    private int currentStatus;
    private View webViewRoot;
    private BindHintView hintView;
    /**
     * True while the loaded page is the house detail page; this makes the share item visible.
     */
    private boolean isHouseDetail;
    /**
     * Set by the JavaScript bridges; used both for sharing and as the image that the save item
     * stores.
     */
    private String shareImage;
    private String shareLink;
    private String shareTitle;
    /**
     * False on image viewer pages, where the save item replaces the overflow submenu.
     */
    private boolean canRefresh = true;
    /**
     * Page progress at or above this value counts as fully loaded.
     */
    private int progressThreshold = 100;
    /**
     * Intent kept from the URL handler until the permission result arrives.
     */
    private Intent pendingIntent;

    /**
     * 返回子类要加载的url
     */
    public abstract String getUrl();

    /**
     * 返回toolbar标题
     */
    public abstract String getTitleText();

    /**
     * 返回子类是否显示返回iocn
     */
    public boolean showsHomeAsUp() {
        return false;
    }

    private View getStatusView() {
        // Side effect: currentStatus is updated here, and callers compare it with lastStatus right
        // afterwards, so this call must come before that comparison.
        currentStatus = AppUtils.getPerson() == null ? 2 : AppUtils.getPerson().getStatus();

        if (currentStatus == 1) {
            // The web view layout is inflated once and then reused.
            return null == webViewRoot ? createWebView() : webViewRoot;
        } else {
            return hintView;
        }
    }

    private View createWebView() {
        webBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_webview, null, false);
        webView = webBinding.webView;
        return webBinding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from getLayoutId so subclasses can override it; the toolbar becomes the
        // action bar before initToolbar builds its menu.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.container = binding.content;
        toolbar = binding.toolbar;
        progressBar = binding.seekBar;

        setupActionBar();
        initToolbar();
        initViews(binding.getRoot(), savedInstanceState);

        return binding.getRoot();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        hintView = new BindHintView(getContext());
        // Inflated up front so getStatusView can return it when status is 1; lastStatus is then
        // synced, so a view swap happens only on a later status change.
        webViewRoot = createWebView();
        container.addView(getStatusView());
        lastStatus = currentStatus;

        loadPage();
        // Reloads the person; both callbacks call refreshStatusView, which swaps the views if the
        // status changed.
        fetchPerson();
    }

    private void updateDetailFlag(String url) {
        if (AppUtils.isValidString(url)) {
            // Re-evaluated for each loaded page; refreshMenu rebuilds the items so the share entry
            // follows the new value.
            isHouseDetail = url.contains("fxt/wxauth/houseinfo/detail.htm");
            refreshMenu();
        }
    }

    private void updateImageFlag(String url) {
        if (AppUtils.isValidString(url)) {
            canRefresh = !url.contains("85/imageView");
            refreshMenu();
        }
    }

    private void initToolbar() {
        toolbar.setTitle(getTitleText());
        refreshMenu();
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    // The ids match addMenuItems: FIRST+1 reloads, FIRST+2 shares only on the
                    // house detail page, and FIRST+10 saves shareImage to the album.
                    case Menu.FIRST + 1:
                        webView.reload();
                        break;
                    case Menu.FIRST + 2:
                        if (webView.getUrl().contains("fxt/wxauth/houseinfo/detail.htm")) {
                            ShareHelper.shareLink(shareTitle, shareImage, shareLink);
                        }
                        break;
                    case Menu.FIRST + 10:
                        ImageDownloadHelper imageDownloadHelper = new ImageDownloadHelper();
                        imageDownloadHelper.saveImageToAlbum(shareImage, getActivity());
                        break;
                }

                // Returns false, so the click is reported as not consumed.
                return false;
            }
        });
    }

    private void refreshMenu() {
        // The menu is rebuilt from scratch each time; items are added only when the person's
        // status is 1, so any other status leaves the toolbar menu empty.
        toolbar.getMenu().clear();
        if (AppUtils.getPerson() != null &&
                1 == AppUtils.getPerson().getStatus())
            addMenuItems();
    }

    private void addMenuItems() {
        // Before a WebView exists, the subclass URL is used instead; an empty URL adds no items.
        String url = webView == null ? getUrl() : webView.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // The submenu with id FIRST holds refresh and share, and save is a separate top-level
            // item.
            SubMenu subMenu = toolbar.getMenu().addSubMenu(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.other).setIcon(R.drawable.ic_menu_option);
            subMenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            subMenu.add(Menu.FIRST, Menu.FIRST + 1, Menu.NONE, R.string.refresh);
            subMenu.add(Menu.FIRST, Menu.FIRST + 2, Menu.NONE, R.string.share);
            toolbar.getMenu()
                    .add(Menu.FIRST, Menu.FIRST + 10, Menu.NONE, R.string.save)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            updateMenuVisibility(toolbar.getMenu());
        }
    }

    private void updateMenuVisibility(Menu menu) {
        // Normal pages show the overflow, hide save, and show share only on the house detail page;
        // image viewer pages hide the overflow and show save.
        if (canRefresh) {
            menu.findItem(Menu.FIRST + 0).setVisible(true);
            menu.findItem(Menu.FIRST + 10).setVisible(false);
            menu.findItem(Menu.FIRST + 2).setVisible(isHouseDetail);
        } else {
            menu.findItem(Menu.FIRST + 0).setVisible(false);
            menu.findItem(Menu.FIRST + 10).setVisible(true);
        }
    }

    // 初始化webview
    private void initWebView() {
        // Looked up inside the container, so the web view layout must already be attached there;
        // this replaces any earlier reference.
        webView = (WebView) container.findViewById(R.id.webView);
        urlHandler = new WebUrlHandler(webView, getActivity()) {
            @Override
            public void onIntentReady(Intent intent) {
                pendingIntent = intent; // for onRequestPermissionsResult usage
            }
        };
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.3; Nexus 7 Build/JSS15Q) " +
                        "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2307.2 Safari/537.360123456789101112131415161718192021222324252627282930313233343536373839404142434445464748495051525354555657585960616263646566676869707172737475767778798081828384858687888990919293949596979899100101102103104105106107108109110111112113114115116117118119120121122123124125126127128129130131132133134135136137138139140141142143144145146147148149150151152153154155156157158159160161162163164165166167168169170171172173174175176177178179180181182183184185186187188189190191192193194195196197198199778899090988878");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); // disables zoom in-and-out buttons
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode is only available from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        chromeClient = new FileChooserWebChromeClient(getActivity());
        webView.setWebChromeClient(chromeClient);
        chromeClient.setProgressListener(new FileChooserWebChromeClient.ProgressListener() {
            @Override
            public void onProgress(WebView view, int progress) {
                // Progress is ignored unless the person's status is 1.
                if (progressBar != null && 1 == AppUtils.getPerson().getStatus()) {
                    if (progress >= progressThreshold) {
                        progressBar.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        // On the customer resource fragment, a page titled 客源列表 keeps the
                        // fragment's own title; any other page's title replaces the toolbar title.
                        if (getString(R.string.customer_resource_title).equals(getTitleText())
                                && "客源列表".equals(webView.getTitle())) {
                            toolbar.setTitle(getTitleText());
                        } else {
                            toolbar.setTitle(webView.getTitle());
                        }
                        // The flags are updated only once loading completes, and each update
                        // rebuilds the menu.
                        updateDetailFlag(webView.getUrl());
                        updateImageFlag(webView.getUrl());
                    } else {
                        progressBar.setProgress(progress);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is passed to urlHandler, whose result decides whether the
                // WebView loads the URL itself.
                return urlHandler.handleUrl(view, url, true, false);
            }
        });

        // Bridge named qfApp: the string passed to onOpenUrl is parsed as JSON with link, imgUrl
        // and title. The fields are assigned in that order, so a missing key stops at the first
        // failure and keeps the earlier values.
        webView.addJavascriptInterface(
                new WebJsBridge(getActivity()) {
                    @Override
                    public void onOpenUrl(String url) {
                        //提取分享用到的信息
                        try {
                            JSONObject jsonObject = new JSONObject(url);
                            shareLink = jsonObject.getString("link");
                            shareImage = jsonObject.getString("imgUrl");
                            shareTitle = jsonObject.getString("title");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, "qfApp");

        // Bridge named openApp writes only shareImage, from the key url; whichever bridge calls
        // last decides the image.
        webView.addJavascriptInterface(
                new WebJsBridge(getActivity()) {
                    @Override
                    public void onOpenUrl(String url) {
                        //提取图片用到的信息
                        try {
                            JSONObject jsonObject = new JSONObject(url);
                            shareImage = jsonObject.getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, "openApp");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Rechecks the status whenever visibility changes, with the same swap as
        // refreshStatusView.
        super.onHiddenChanged(hidden);
        View statusView = getStatusView();
        if (lastStatus != currentStatus) {
            lastStatus = currentStatus;
            container.removeAllViews();
            container.addView(statusView);
            refreshMenu();
            // releaseWebView nulls webView, and loadPage then finds the web view again in the new
            // container content when the status is 1.
            releaseWebView();
            toolbar.setTitle(getTitleText());
            loadPage();
        }
    }

    private void loadPage() {
        // Status 1 sets up the web view and loads the subclass URL with an open id added by
        // urlHandler; any other status is shown by the hint view.
        if (1 == currentStatus) {
            initWebView();
            progressBar.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getUrl())) {
                webView.loadUrl(urlHandler.appendOpenId(getUrl()));
            }
        } else {
            progressBar.setVisibility(View.GONE);
            hintView.updateStatus(currentStatus);
        }
    }

    private void releaseWebView() {
        if (null != webView) {
            progressBar.setVisibility(View.GONE);
            // Clears history, cache, form data, find matches and SSL choices, then drops the
            // reference so goBackIfPossible and onActivityResult skip it.
            webView.clearHistory();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
            webView.clearSslPreferences();
            webView = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unbind;
    }

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "WeakerAccess"})
    public boolean goBackIfPossible() {
        boolean should = false;
        // Returns true only when the WebView actually went back a page.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
            should = true;
        }
        return should;
    }

    public FileChooserWebChromeClient chromeClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient != null && webView != null) {
            // Results go to the chrome client first so a pending file chooser request gets its
            // files.
            chromeClient.onActivityResult(requestCode, resultCode, data, getContext(), webView);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands over the intent saved by onIntentReady so the URL handler can continue once
        // permission is answered.
        urlHandler.onRequestPermissionsResult(requestCode, permissions, grantResults, pendingIntent);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * {@link AppCompatActivity#setSupportActionBar(Toolbar)} should be called in order to
     * make the action bar show up on screen
     */
    private void setupActionBar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showsHomeAsUp());
            // The up arrow first steps back through web history, and falls back to the activity's
            // back handling only when no history remains.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!goBackIfPossible()) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    private void fetchPerson() {
        new HouseListPresenter().loadPerson(new BindCallback<Presenter, PersonBean>(this) {
            @Override
            public void onSuccess(PersonBean personBean) {
                PersonHolder personHolder = new PersonHolder();
                personHolder.updatePerson(personBean);
                refreshStatusView();
            }

            @Override
            public void onError(ErrorInfo info) {
                super.onError(info);
                // On a network error the holder's person gets status -1; refreshStatusView runs
                // after both success and error.
                if (ApiStatus.TYPE.getNET_ERROR().equals(info.getCode())) {
                    PersonHolder personHolder = new PersonHolder();
                    personHolder.getPerson().setStatus(-1);
                }
                refreshStatusView();
            }
        });
    }

    /**
     * Does nothing unless the status read by getStatusView differs from lastStatus.
     */
    private void refreshStatusView() {
        View statusView = getStatusView();
        if (lastStatus != currentStatus) {
            lastStatus = currentStatus;
            container.removeAllViews();
            container.addView(statusView);
            refreshMenu();
            releaseWebView();
            toolbar.setTitle(getTitleText());
            loadPage();
        }
    }
}
