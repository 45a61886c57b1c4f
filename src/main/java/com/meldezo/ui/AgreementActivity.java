/*
 * Displays the service agreement layout as it is defined in resources; its only behaviour is that
 * tapping the title bar's left view finishes the activity.
 */
package com.meldezo.ui;

import android.os.Bundle;
import android.view.View;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;

/**
 * 软件服务协议页面
 */


public class AgreementActivity extends BaseActivity implements View.OnClickListener{

    private View titleLeftView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        // Order matters: initListeners uses the view that initViews looks up.
        initViews();
        initListeners();
    }

    private void initViews()
    {
        titleLeftView = findViewById(R.id.iv_title_left);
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
