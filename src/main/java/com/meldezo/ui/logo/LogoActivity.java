/*
 * Startup screen that shows a full-screen logo, asks the presenter to load any saved login, and
 * then requests a fixed set of storage, phone and location permissions each time it starts. When
 * the permission helper reports that all are allowed, the presenter runs its three start-up steps
 * in order. If the user cancels, every activity is closed. The presenter later calls openMain,
 * openLogin or openGuide, and each of these starts the next screen and finishes this one so it
 * does not stay on the back stack.
 */
package com.meldezo.ui.logo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.ui.GuideActivity;
import com.meldezo.ui.LoginActivity;
import com.meldezo.ui.MainActivity;
import com.meldezo.utils.LogUtils;
import com.meldezo.utils.permissiongen.BluePermissionBuilder;
import com.meldezo.utils.permissiongen.BluePermissionCore;

import unnamed.HouseFilterContract;
import unnamed.LoginPresenter;

public class LogoActivity extends BaseActivity implements HouseFilterContract.HouseFilterPresenter {
    /**
     * Declared as HouseFilterContract.HouseFilterView, but onCreate assigns it a LoginPresenter,
     * and bindPresenter overwrites it.
     */
    private HouseFilterContract.HouseFilterView presenter;
    private BluePermissionCore permissionCore;
    /**
     * All of these are requested together in onStart with request code 0.
     */
    private String permissionNames[]= {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void setPresenter(HouseFilterContract.HouseFilterView presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The window feature and flags are set before super.onCreate and setContentView, because
        // Android rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        this.setContentView(R.layout.logo);
        presenter=new LoginPresenter(this);
        presenter.loadSavedLogin();
        permissionCore= BluePermissionBuilder.getDefaultPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {
                // When the helper calls onAllAllow, these three presenter steps run in this order.
                presenter.initImageHelperAndAnalytics();
                presenter.syncDataVersions();
                presenter.saveClientIdAndContinue();
            }

            @Override
            public void onCancel() {
                //此处应该是点击了取消按钮，故关闭app
                MeldezoApplication.getInstance().finishAllActivities();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so the request is sent again whenever the
        // activity comes back from the stopped state.
        permissionCore.requestPermissions(permissionNames,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's result to the helper that holds the allow and cancel callbacks set
        // up in onCreate.
        permissionCore.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void openMain(String name,String avatar,String tel) {
        Intent intent = new Intent(this,MainActivity.class);
        // The extras use the keys uname, avatar and tel, and whatever reads this intent must use
        // the same keys.
        intent.putExtra("uname",name);
        intent.putExtra("avatar",avatar);
        intent.putExtra("tel",tel);
        LogUtils.d("TEL",tel);
        startActivity(intent);
        // finish removes the logo screen, so pressing Back on the next screen does not return
        // here.
        finish();
    }

    @Override
    public void openLogin(String name,String psw) {
        Intent intent = new Intent(this,LoginActivity.class);
        intent.putExtra("account",name);
        intent.putExtra("password",psw);
        overridePendingTransition(R.anim.set_translate_push_right_in,R.anim.set_translate_push_left_out);
        startActivity(intent);
        finish();
    }

    @Override
    public void openGuide() {
        startActivity(new Intent(LogoActivity.this, GuideActivity.class));
        finish();
    }

    @Override
    public void initViews() {

    }


    /**
     * Replaces the presenter set in onCreate.
     */
    public void bindPresenter(HouseFilterContract.HouseFilterView presenter) {
        this.presenter=presenter;
    }
}
