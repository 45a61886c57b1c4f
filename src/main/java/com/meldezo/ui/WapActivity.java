/*
 * Shows a web page in a WebView under an optional title, both read from the intent extras that
 * start puts in. JavaScript is turned off, and the back arrow in the title bar calls onBackPressed
 * through the ButterKnife binding.
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.TitleView;

public class WapActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_title)
    TitleView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wap);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        // An empty title keeps whatever title the layout shows.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setTitleName(title);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);

        // With no url, nothing is loaded.
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_title_left)
    public void backOnClick() {
        onBackPressed();
    }

    /**
     * Convenience launcher, so callers need not know the extra keys "title" and "url".
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WapActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
