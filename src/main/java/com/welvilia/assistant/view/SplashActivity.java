/*
 * Launch screen that first checks for one specific other package. If that package is present, a
 * non-cancelable dialog asks to uninstall it, and its only button starts the uninstall and closes
 * this screen. Otherwise it runs a chain of checks: storage permission (request code 100),
 * phone-state permission (101), then notification access (579), and it opens the main screen once
 * all pass. A step that cannot pass at once resumes through the permission or activity result
 * callbacks, which re-enter the chain.
 */
package com.welvilia.assistant.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.main.MainActivity;
import com.meldezo.borker.R;

import android.support.v7.app.AlertDialog;
import unnamed.AppUtils;
import unnamed.PermissionUtils;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so these two lines
        // come before it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        if (AppUtils.isPackageInstalled(this, "com.example.qiaofangbao")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.qf_tips)).setMessage(R.string.tips_uninstall).setCancelable(false).setPositiveButton(getString(R.string.qf_determine), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.uninstallPackage(SplashActivity.this, "com.example.qiaofangbao");

                    dialog.dismiss();
                    finish();
                }
            });

            AlertDialog dlg = builder.create();
            dlg.show();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // A false result ends this pass. The chain continues only when a result callback calls
        // requestPermissions again, which re-checks storage first.
        boolean hasWriteExternalPermission = PermissionUtils.ensurePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_tips, getString(com.chad.library.R.string.app_name), "存储空间"), 100, true);
        if (hasWriteExternalPermission) {
            boolean hasPhonePermission = PermissionUtils.ensurePermission(this, Manifest.permission.READ_PHONE_STATE, getString(R.string.permission_phone), 101, true);
            if (hasPhonePermission) {
                checkNotificationAndOpen();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
            case 101:
                // An empty grantResults leaves the chain where it is. On denial, the rationale for
                // the same code is shown again. On grant, requestPermissions runs again: for
                // example, granting storage under 100 passes the first check and moves on to phone
                // state.
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        String rationale = requestCode == 100
                                ? getString(R.string.permission_tips, getString(com.chad.library.R.string.app_name), "存储空间")
                                : getString(R.string.permission_phone);
                        PermissionUtils.showPermissionDialog(this, rationale, requestCode, true);
                    } else {
                        requestPermissions();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cancelled results are handled. Codes 100 and 101 restart the permission chain, 579
        // repeats the notification check, and any other code or result is ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 100:
                case 101:
                    requestPermissions();
                    break;
                case 579:
                    checkNotificationAndOpen();
                    break;
            }
        }
    }

    private void openMainActivity() {
        // Refreshes appTitle from the device id. This path is reached only after the phone-state
        // permission has been granted.
        AppUtils.appTitle = AppUtils.getDeviceId();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void checkNotificationAndOpen() {
        if (PermissionUtils.isNotificationEnabled(this)) {
            openMainActivity();
        } else {
            String message = getString(R.string.notification_tips);
            // Cancelling this dialog still opens the main screen, so notifications are asked for
            // but not required.
            PermissionUtils.showPermissionDialogWithCallback(this, message, 579, true,
                    new PermissionUtils.CancelCallback() {
                        @Override
                        public void onCancel() {
                            openMainActivity();
                        }
                    });
        }
    }
}
