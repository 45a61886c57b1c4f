/*
 * Shows the about page. The launching intent's "version" extra is appended to a localized version
 * label, a bundled HTML file from the app's assets is loaded into a WebView, and tapping the title
 * bar's left view closes the screen.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener{
    private View titleLeftView;
    private String version;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        Intent intent = getIntent();
        version = intent.getStringExtra("version");
        // initViews must run first, since initListeners sets the click listener on the view it
        // looks up.
        initViews();
        initListeners();
    }

    private void initViews()
    {
        titleLeftView = findViewById(R.id.iv_title_left);
        TextView versionView = (TextView)this.findViewById(R.id.version);
        versionView.setText(getResources().getString(R.string.text_version_code) + version);
        WebView webView = (WebView)findViewById(R.id.describe_web);
        webView.loadUrl("file:///android_asset/about.html");
    }

    private void initListeners()
    {
        titleLeftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
