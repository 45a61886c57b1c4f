/*
 * Fixes the layout to a title bar above a fragment container, then fills it from subclass hooks.
 * The left title button finishes the activity and the right one calls onRightTextClick. Each
 * non-null title, right text or initial fragment is applied, and onTitleBarReady runs last, after
 * the bar is set up.
 */
package com.meldezo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public abstract class BaseTitleBarActivity extends BaseActivity {
    private TitleView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title_bar);
        titleView = (TitleView) findViewById(R.id.tv_title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightTextClick();
            }
        });
        // getInitialFragment is called twice, so a subclass that builds a new fragment per call
        // has the second instance shown.
        if (getInitialFragment() != null)
            replaceFragment(getInitialFragment());
        if (getTitleName() != null)
            titleView.setTitleName(getTitleName());
        if (getRightText() != null)
            titleView.setRightText(getRightText());
        onTitleBarReady();

    }

    /**
     * Works only after onCreate, because titleView is assigned there.
     */
    public void hideTitleBar() {
        titleView.setVisibility(View.GONE);
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    public void onTitleBarReady() {

    }

    public void onRightTextClick() {

    }

    public String getRightText() {
        return null;
    }

    public abstract Fragment getInitialFragment();

    public abstract String getTitleName();
}
