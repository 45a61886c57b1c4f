/*
 * Base for screens that pair with the object handed to attachView. It logs entering and leaving
 * under the subclass's class name, sets up an optional toolbar with an up arrow, sends that arrow
 * to finish(), and detaches the attached object in onDestroy. The toolbar is only picked up inside
 * the setContentView(int) override, so subclasses get it only through that call.
 */
package com.welvilia.assistant.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.meldezo.borker.R;

import unnamed.Presenter;
import android.support.v7.app.AppCompatDelegate;
import unnamed.LogUtils;
import unnamed.ViewLifecycle;
import unnamed.ProgressDialogController;

/**
 * Base screen for a presenter-backed view. hideProgress() hides the progress dialog and showProgress() shows it.
 * Both need onCreate to have run, because fragmentHelper is null until then.
 */
public class BaseActivity<T extends ViewLifecycle> extends AppCompatActivity implements Presenter<T> {
    private ProgressDialogController fragmentHelper;
    private String pageName; //页面名称
    private Toolbar toolbar;
    private T presenter;

    static {
        // Runs once when the class loads, so vector drawables from resources are enabled for every
        // subclass before any of them inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getClass().getName();
        fragmentHelper = new ProgressDialogController(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logInfo("进入activity", pageName);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A layout without a view of this id leaves toolbar null, and initToolbar then skips
        // setup. Subclasses can override setupToolbar or initToolbar to change this.
        toolbar = (Toolbar) findViewById(R.id.assistant_toolbar);

        initToolbar();
    }

    protected void initToolbar() {
        if (toolbar != null) {
            setupToolbar(toolbar);
        }
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here.
        // The up arrow it enables arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isCheckChange;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                isCheckChange = true;
                break;
            default:
                isCheckChange = super.onOptionsItemSelected(item);
        }
        return isCheckChange;
    }

    @Override
    public void onBackPressed() {
        // Clears the fragment manager's saved-state flag before the back stack is popped, so a
        // back press that comes after state was saved is not refused.
        onStateNotSaved();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logInfo("退出activity", pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detach();
    }

    @Override
    public void attachView(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideProgress() {
        fragmentHelper.hide();
    }

    @Override
    public void showProgress() {
        fragmentHelper.show();
    }
}
