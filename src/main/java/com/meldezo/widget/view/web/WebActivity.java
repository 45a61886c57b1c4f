/*
 * Opens a web page in the shared web view screen: ActivityStart passes the url through the intent
 * under KEY_URL, and onCreate reads it back and loads it after the base setup.
 */
package com.meldezo.widget.view.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldezo.ui.base.webView.BaseWebViewActivity;

/**
 * 通用的网页加载界面
 */
public class WebActivity extends BaseWebViewActivity {

    //加载的网址
    private String mUrl;
    private static final String KEY_URL="KEY_URL";

    /**
     * Activity外部开启当前Activity的方法
     */
    public static void ActivityStart(Context from,String url){
        Intent target = new Intent(from,WebActivity.class);
        target.putExtra(KEY_URL ,url);
        from.startActivity(target);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, getStringExtra returns null, and that null is what gets loaded.
        mUrl = getIntent().getStringExtra(KEY_URL);
        loadUrl(mUrl);
    }
}
