/*
 * Gives every screen the same setup: on create it registers with the application, reads the
 * customer id from LoginPrefs and logs its class name, and on destroy it unregisters. After
 * creation it lays a watermark over the content. Resume and pause are reported to MobclickAgent.
 * One static progress dialog is shared by all instances, so a dialog shown by one activity can be
 * dismissed or replaced by another.
 */
package com.meldezo.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.meldezo.MeldezoApplication;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.NetworkUtil;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.Watermark;
import com.meldezo.widget.dialog.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import unnamed.LoginPrefs;

public class BaseActivity extends FragmentActivity {

    protected NotificationManager notificationManager;
    public MeldezoApplication application;

    protected  String loginCustId=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        application = (MeldezoApplication) getApplication();
        // Paired with removeActivity in onDestroy, so the application's list holds only activities
        // that have not been destroyed.
        application.addActivity(this);

        // Read once per creation, so a login change is seen only by activities created after it;
        // BaseFragment copies this value when attached.
        loginCustId= LoginPrefs.getCustId();

        LogUtil.d("ActivityName",this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Overlay a full-screen watermark on top of the content view
        if (watermarkEnabled) {
            // onPostCreate runs after the subclass's setContentView in onCreate, so the watermark
            // is added last to the content frame and drawn above the screen's views.
            ViewGroup viewRoot = (ViewGroup) findViewById(android.R.id.content);
            Watermark watermark = new Watermark(this);
            viewRoot.addView(watermark, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // With an empty loginCustId the overlay is still added but shows no text.
            if(!StringUtils.isEmpty(loginCustId))
            watermark.display("示例地产      "+loginCustId);
        }
    }


    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so the application stops tracking the activity
        // before the framework tears it down.
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Static, so at most one dialog reference exists at a time across all activities, and it
     * outlives the activity that showed it until it is dismissed.
     */
    private static CustomProgressDialog progressDialog = null;

    /**
     * With true it shows a dialog only when the context is an Activity that is not finishing and
     * no dialog is held; a second true call while one is shown does nothing, and the message is
     * not updated. With false it dismisses and clears the reference.
     */
    public static void setProgressDialog(boolean showhideProgressDialog, Context context,
                                          int layoutId, String message) {
        if (showhideProgressDialog) {
            if (context != null && context instanceof Activity) {
                if (!((Activity) context).isFinishing() && progressDialog == null) {
                    progressDialog = CustomProgressDialog.createDialog(context,
                            layoutId);
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            }

        } else if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * This also clears the reference, so a later setProgressDialog(true, ...) can show a new
     * dialog.
     */
    public void dismissProgressDialog() {
        // The reference is cleared even when the dialog is not showing, and an exception from
        // dismiss is only printed.
        if (null != progressDialog && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    /**
     * Callers go on with the request only on true; on false the toast has already been shown and
     * any dialog dismissed.
     */
    public boolean checkNetworkAndShowDialog(String message) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            showProgressDialog(message);
            return true;
        } else {
            showNoNetworkToast();
            return false;
        }
    }

    public void showProgressDialog(String message) {
        // Dismissing first means an older dialog never stays on screen with its reference lost.
        dismissProgressDialog();
        progressDialog = CustomProgressDialog.createDialog(this);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void showAlert(String message) {
        SimpleDialog.showAlert(getSupportFragmentManager(), message);
    }

    public void showNoNetworkToast() {
        // Dismisses the spinner first so it does not stay up behind the toast.
        dismissProgressDialog();
        ToastUtils.showShort(this, "网络无连接，请稍后重试");
    }

    public Activity getThisActivity() {
        return this;
    }
    
    public Activity getActivity() { return this; }



    /**
     * Set when the instance is constructed, before onPostCreate reads it; no code in this class
     * changes it.
     */
    private boolean watermarkEnabled = true;
}
