/*
 * Hosts a BaseWebViewLayout on a screen with a toolbar and connects the two. onCreate builds the
 * layout and adds it to the bound root container. It also makes the toolbar the action bar and
 * registers listeners, so page titles fill the toolbar title and the layout can show or hide the
 * share menu item or pass a ShareBean for sharing through ShareUtils. Back presses step through
 * web history until the layout reports it is at its base URL. Subclasses and callers reach the
 * layout through thin wrappers, most of which skip the call when the layout has not been built
 * yet.
 */
package com.meldezo.ui.base.webView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.meldezo.borker.R;
import com.meldezo.utils.ShareUtils;

import java.util.HashMap;

import unnamed.JsInterceptor;
import unnamed.ShareBean;

public abstract class BaseWebViewActivity extends AppCompatActivity
        implements BaseWebViewLayout.ShareCallback {

    @BindView(R.id.webview_root)
    LinearLayout rootView;

    private BaseWebViewLayout webViewLayout;

    @BindView(R.id.toolbar_title)
    TextView mTitleTextView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private MenuItem mShareMenuItem;

    private int topViewHeight;

    /**
     * Hands sharing to the layout's own page share and does nothing while no layout exists.
     */
    protected void showShareDialog() {
        if (webViewLayout != null) {
            webViewLayout.shareCurrentPage();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the superclass tears the activity down; the null check
        // covers an activity whose layout was never built.
        if (webViewLayout != null) {
            webViewLayout.destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Stored so shouldShowShare can later show or hide the share action; the field stays null
        // until this menu is created.
        mShareMenuItem = menu.findItem(R.id.action_share);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout_root);
        // Binding has to come before the addView below, because it is what fills rootView from the
        // inflated layout.
        ButterKnife.bind(this);
        webViewLayout = new BaseWebViewLayout(this);
        rootView.addView(webViewLayout);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Sets opaque white title text and blanks the built-in title, because mTitleTextView shows
        // the page title instead.
        mToolbar.setTitleTextColor(0xFFFFFFFF);
        mToolbar.setTitle("");

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Sends the up arrow through onBackPressed, so it steps back in web history the same way
        // the hardware back key does.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:
                        // Shares the layout's current ShareBean; when there is none, the click is
                        // still consumed but nothing happens. imageUrl and url are read before
                        // prepare() is called, and title and content after it.
                        ShareBean webViewShareBean = webViewLayout.getWebViewShareBean();
                        if (webViewShareBean != null) {
                            String imageUrl = webViewShareBean.getImageUrl();
                            String url = webViewShareBean.getUrl();
                            webViewShareBean.prepare();
                            String title = webViewShareBean.getTitle();
                            String content = webViewShareBean.getContent();
                            ShareUtils.toShare(BaseWebViewActivity.this, title, content, url, imageUrl, new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    // Each outcome of the share shows a short toast: success,
                                    // error or cancel.
                                    Toast.makeText(BaseWebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    Toast.makeText(BaseWebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Toast.makeText(BaseWebViewActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        break;
                }
                // Returns true for every item id, so the click counts as handled even when it is
                // not the share action.
                return true;
            }
        });


        // Only the title callback does any work; page-start and progress events are ignored here.
        webViewLayout.setiWebListener(new BaseWebViewLayout.IWebListener() {
            @Override
            public void onPageStarted2(BaseWebViewLayout webView) {
            }

            @Override
            public void onProgressChanged2(int newProgress, BaseWebViewLayout webView) {
            }

            @Override
            public void onTitleReceived(String title, BaseWebViewLayout webView) {
                if (mTitleTextView != null) {
                    mTitleTextView.setText(title);
                }
            }
        });

        // Registers this activity as the layout's ShareCallback, which lets the layout call
        // shouldShowShare and showShare.
        webViewLayout.setmShouldShowShare(this);
    }

    @Override
    public void shouldShowShare(boolean isShouldShare) {
        // Relies on onCreateOptionsMenu having already stored the menu item.
        mShareMenuItem.setVisible(isShouldShare);
    }

    @Override
    public void showShare(ShareBean shareBean) {
        // Unlike the menu path, this uses the given bean as it is, without calling prepare().
        ShareUtils.toShare(BaseWebViewActivity.this, shareBean.getTitle(), shareBean.getContent(), shareBean.getUrl(),
                shareBean.getImageUrl(), new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Toast.makeText(BaseWebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Toast.makeText(BaseWebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast.makeText(BaseWebViewActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    // 让webView支持返回上一页.


    @Override
    public void onBackPressed() {

        // 如果当前已经是初始baseUrl,底层不做处理
        if (isFirstBaseUrl()) {
            // At the base URL the activity takes the default back action even when the web view
            // still has history behind it.
            super.onBackPressed();
        } else {
            /**
             *  如果当前界面可以返回上一页则返回上一页,否则执行默认返回.
             */
            if (getWebViewLayout() != null && getWebViewLayout().canGoBack()) {
                // Otherwise back pops one page of web history, and the activity only closes once
                // canGoBack() is false.
                goBack();
            } else {
                super.onBackPressed();
            }
        }
    }


    public ShareBean getWebViewShareBean() {
        // Returns null while no layout exists.
        return getWebViewLayout() != null ? getWebViewLayout().getWebViewShareBean() : null;
    }

    // 获取WebViewSetting自定义相关配置
    protected WebSettings getWebSetting() {
        return getWebViewLayout() != null ? getWebViewLayout().getWebSetting() : null;
    }


    protected void goBack() {
        if (getWebViewLayout() != null) {
            getWebViewLayout().goBack();
        }
    }

    // 判断当前webView是否在首页
    public boolean isFirstBaseUrl() {
        // Unlike the other wrappers this has no null check, so it needs the layout that onCreate
        // builds; onBackPressed calls it first.
        return getWebViewLayout().isAtBaseUrl();
    }

    // 通知页面刷新
    protected void callJsRefresh() {
        if (getWebViewLayout() != null) {
            getWebViewLayout().refreshPage();
        }
    }

    // 添加拦截器
    protected void addJumpUiActions(JsInterceptor interceptor) {
        // Uses the field directly, so it must run after onCreate has created the layout.
        webViewLayout.addInterceptor(interceptor);
    }

    public void loadJs(String script) {
        if (getWebViewLayout() != null) {
            getWebViewLayout().evaluateJs(script);
        }
    }

    // 设置webViewLayout的IWebListener
    protected void setIWebListener(BaseWebViewLayout.IWebListener webListener) {
        // Uses the field directly as well, so it needs onCreate to have run first.
        webViewLayout.setiWebListener(webListener);
    }

    // 设置loading是否显示
    public void shouldShowLoading(boolean flag) {
        if (getWebViewLayout() != null) {
            getWebViewLayout().setLoadingVisible(flag);
        }
    }

    // 设置loading对应的样式
    public void setLoadingStyle(BaseWebViewLayout.LoadingStyle loadingStyle) {
        if (getWebViewLayout() != null) {
            getWebViewLayout().setLoadingStyle(loadingStyle);
        }
    }


    public void loadUrl(String url) {
        if (getWebViewLayout() != null) {
            getWebViewLayout().loadUrl(url);
        }
    }

    public BaseWebViewLayout getWebViewLayout() {
        return webViewLayout;
    }

    // 清除webView缓存
    public void clearCache() {
        if (getWebViewLayout() != null) {
            getWebViewLayout().clearCache();
        }
    }

}
