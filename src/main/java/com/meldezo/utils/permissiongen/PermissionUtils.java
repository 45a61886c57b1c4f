/*
 * Drives a runtime permission request for an activity or a fragment and ends in one of two
 * callbacks that a subclass implements. The caller sets the permissions and the request code, then
 * calls request or requestPermission. Below API 23, or when everything is already granted, onInit
 * runs at once; otherwise a confirmation dialog appears and its confirm button triggers the system
 * request. The host must forward its permission result to onRequestPermissionsResult. That method
 * calls onInit when everything is granted, calls onDialogNegativeClick on an ordinary denial, or
 * opens the app's settings page when a denial can no longer be asked again.
 */
package com.meldezo.utils.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meldezo.widget.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.ActivityCompat;

/**
 * 版本适配
 */
public abstract class PermissionUtils {
    private static String TAG = PermissionUtils.class.getSimpleName();
    /**
     * 请求码
     */
    private int mRequestCode = 100;

    /**
     * 传递过来的 请求权限组
     */
    private String[] mPermission;
    /**
     * 永久拒绝的权限名称
     */
    private List<String> mPermissionName;

    /**
     * 封装过的Activity
     */
    private FragmentActivity mActivity;
    /**
     * 封装过的Fragment
     */
    private Fragment mFragment;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the object must
     * be built on a thread that has one. Any message runs requestPermission, which is how
     * request() defers the work.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestPermission();
        }
    };


    /**
     * Each constructor sets exactly one of mFragment and mActivity. With a fragment, the system
     * result arrives in that fragment's onRequestPermissionsResult.
     */
    public PermissionUtils(Fragment fragment) {
        mFragment = fragment;
    }

    public PermissionUtils(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * 设置 请求的权限组
     */
    public PermissionUtils setRequestPermission(String[] permission) {
        // Must be set before any request, because getCheckSelfPrmissionList iterates this array
        // and a null array throws.
        mPermission = permission;
        return this;
    }

    /**
     * 设置 请求码
     */
    public PermissionUtils setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * 返回 没有授权的 权限列表
     */
    private List<String> getCheckSelfPrmissionList() {
        // Keeps only permissions not granted to getActivity(); for example, {CAMERA, RECORD_AUDIO}
        // with CAMERA granted yields [RECORD_AUDIO].
        List<String> permissionList = new ArrayList<>();
        for (String permiss : mPermission) {
            if (ContextCompat.checkSelfPermission(getActivity(), permiss) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permiss);
            }
        }
        return permissionList;
    }

    /**
     * 调用系统方法 请求权限
     *
     * @return 系统方法 请求权限 发生的类
     */
    private PermissionUtils requestPrmiss() {
        // Checks again just before asking, since grants may change while the dialog is open, and
        // asks only for the permissions still missing.
        List<String> premissionList = getCheckSelfPrmissionList();
        if (premissionList.size() == 0) {
            /*已经拥有所有权限*/
            onInit();
        } else if (premissionList.size() > 0) {
            if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity, premissionList.toArray(new String[premissionList.size()]), mRequestCode);
            } else if (mFragment != null) {
                mFragment.requestPermissions(premissionList.toArray(new String[premissionList.size()]), mRequestCode);
            }
        }
        return this;
    }

    /**
     * @param requestCode  requestCode 没有使用到
     * @param permissions  请求的权限组
     * @param grantResults 授权结果
     * @return true 所有权限均已授权。 它是判断用户拒绝权限后的 总体结果，用 isPermanentRefuse，isRefuse 决定
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A permanent refusal takes precedence, then any denial, and only then success. An empty
        // grantResults, as from an interrupted request, counts as a refusal but not a permanent
        // one. Example: {GRANTED, DENIED} where the rationale can still be shown leads to
        // onDialogNegativeClick and a return of false.
        boolean noPermanentRefuse = !isPermanentRefuse(permissions, grantResults);
        boolean isRefuse = grantResults.length == 0 || isRefuse(permissions, grantResults);
        if (noPermanentRefuse) {
            if (!isRefuse) {
                onInit();
            } else {
                onDialogNegativeClick();
            }
        } else {
            /*永久拒绝*/
            startAppDetailSettingIntent(getActivity());
        }
        /*判断用户拒绝权限后的 总体结果，用 isPermanentRefuse，isRefuse 决定*/
        return noPermanentRefuse && !isRefuse;
    }

    /**
     * 是否有 永久被拒绝的权限
     *
     * @param permissions  请求的权限组
     * @param grantResults 授权结果
     * @return true 有
     */
    private boolean isPermanentRefuse(String[] permissions, int[] grantResults) {
        // A denial counts as permanent when shouldShowRequestPermissionRationale returns false for
        // it. Each such permission's Chinese label is appended to mPermissionName. The loop
        // expects permissions to be at least as long as grantResults.
        boolean isPermanentRefuse = false;
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                if (!shouldShowRequestPermissionRationale) {
                    isPermanentRefuse = true;
                    if (mPermissionName == null) {
                        mPermissionName = new ArrayList<>();
                    }
                    mPermissionName.add(PermissionChineseMap.getPermissionNameChinese(permissions[i]));
                }
            }
        }
        return isPermanentRefuse;
    }

    /**
     * 是否有拒绝的权限
     *
     * @param permissions  请求的权限组
     * @param grantResults 授权结果
     * @return true 有
     */
    private boolean isRefuse(String[] permissions, int[] grantResults) {
        // An empty array returns false, which is why the caller tests the length separately.
        boolean isRefuse = false;
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isRefuse = true;
            }
        }
        return isRefuse;
    }


    /**
     * 通过 Handler 发送消息 请求权限
     */
    public PermissionUtils request() {
        // Posting instead of calling directly shows the dialog only after the current message
        // finishes, for example after the host's setup returns; handleMessage ignores the message
        // code.
        handler.sendEmptyMessage(1);
        return this;
    }

    /**
     * @return 在指定的页面请求权限
     */
    public PermissionUtils requestPermission() {
        // Below API 23 there is no runtime grant step, so onInit runs without any dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            /*Android 版本23 以下*/
            onInit();
        } else {
            if (getCheckSelfPrmissionList().size() > 0) {
                // The dialog goes into the fragment's child manager or the activity's support
                // manager. The left button calls onDialogNegativeClick and the right button calls
                // requestPrmiss.
                FragmentManager manager = null;
                if (mFragment != null) {
                    manager = mFragment.getChildFragmentManager();
                } else if (mActivity != null) {
                    manager = mActivity.getSupportFragmentManager();
                }
                SimpleDialog.DialogBundle dialogBundle = new SimpleDialog.DialogBundle(SimpleDialog.Type.SIMPLE_1);
                dialogBundle.setContent("应用必须的权限\n拒绝以后应用将无法正常运行");
                dialogBundle.setLeftText("取消");
                dialogBundle.setRightText("确定");
                SimpleDialog.showDialog1(manager, dialogBundle, new SimpleDialog.DialogClick() {
                    @Override
                    protected void onLeftClick(Bundle bundle) {
                        onDialogNegativeClick();
                    }

                    @Override
                    protected void onRightClick(Bundle bundle) {
                        requestPrmiss();
                    }
                });
            } else {
                onInit();
            }
        }
        return this;
    }


    /**
     * 系统 权限进入管理页面
     */
    private void startAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even if the context is not an
        // activity; the package URI opens this app's details page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /*子类 获取上下文*/
    public Activity getActivity() {
        // For a fragment host, this returns the fragment's current activity, which is null while
        // the fragment is detached.
        return mActivity != null ? mActivity : mFragment.getActivity();
    }

    /**
     * 初始化页面时调用
     */
    public abstract void onInit();

    /**
     * Dialog 拒绝按钮点击
     */
    public abstract void onDialogNegativeClick();

}
