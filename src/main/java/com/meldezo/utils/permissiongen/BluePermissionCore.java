/*
 * Holds the last requested permission list and turns runtime-permission checks and results into
 * calls on an OnPermissionCallBack. requestPermissions splits the list into held and missing
 * permissions, asks the system only for the missing ones, and reports the held ones at once. The
 * host must pass its onRequestPermissionsResult here so the answer can be sorted and reported. The
 * callback must be set before requestPermissions is called, because that method uses it without a
 * null check.
 */
package com.meldezo.utils.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BluePermissionCore {
    /**
     * Starts empty, is replaced by each requestPermissions call, and is reused as is by
     * reRequestPermissions.
     */
    private String[] permissionName = new String[0];
    private OnPermissionCallBack onPermissionCallBack;
    private Activity activity;
    private Fragment fragment;
    private String STR_ALLOW = "允许请求";
    private String STR_REFUSE = "权限";

    public BluePermissionCore(Activity activity) {
        this.activity = activity;
    }

    public BluePermissionCore(Fragment fragment) {
        this.fragment = fragment;
        // The fragment must be attached when the core is built: its activity is read only here and
        // is used for every later permission check.
        activity = fragment.getActivity();
    }

    public String[] getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String[] permissionName) {
        this.permissionName = permissionName;
    }

    public OnPermissionCallBack getOnPermissionCallBack() {
        return onPermissionCallBack;
    }

    public void setOnPermissionCallBack(OnPermissionCallBack onPermissionCallBack) {
        this.onPermissionCallBack = onPermissionCallBack;
    }

    /**
     * The requestCode argument is not passed on; system requests always use code 0. For example,
     * with [A, B] where only A is held, it asks for [B], reports [A] and returns [A].
     */
    public synchronized List<String> requestPermissions(String[] permissionName, int requestCode) {
        this.permissionName = permissionName;
        List<String> allowPermissionNames;
        // Runtime permissions exist from API 23. Below that, every listed permission counts as
        // granted at install.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> notAllowPermissionNames = BluePermissionUtil.getNotAllowPermissionNames(activity, permissionName);
            allowPermissionNames = BluePermissionUtil.getAllowPermissionNames(activity, permissionName);
            if (notAllowPermissionNames.size() > 0) {
                if (fragment != null) {
                    // A fragment request delivers its result to the fragment's
                    // onRequestPermissionsResult; an activity request delivers it to the
                    // activity's.
                    BluePermissionUtil.requestPermissions(fragment, notAllowPermissionNames.toArray(new String[notAllowPermissionNames.size()]), 0);
                } else {
                    BluePermissionUtil.requestPermissions(activity, notAllowPermissionNames.toArray(new String[notAllowPermissionNames.size()]), 0);
                }
            }
            // Called right after the system prompt is started and before the user answers, so in
            // each round it comes before onGranted.
            onPermissionCallBack.onAlreadyHaveGranted(allowPermissionNames);
        } else {
            onPermissionCallBack.onAlreadyHaveGranted(Arrays.asList(permissionName));
            allowPermissionNames = Arrays.asList(permissionName);
        }
        return allowPermissionNames;
    }

    /**
     * Repeats the stored list in full, including permissions that are already held.
     */
    public List<String> reRequestPermissions() {
        return requestPermissions(permissionName, 0);
    }


    /**
     * The requestCode is ignored. Exactly one callback fires per result: any rationale-allowed
     * refusal wins over permanent refusals. Grants are reported only when nothing was refused, so
     * grants within a mixed result are not passed to onGranted. An empty result, e.g. a cancelled
     * prompt, leads to onGranted with an empty list.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (onPermissionCallBack != null) {
            List<String> allowPermissions = new ArrayList<>();
            List<String> deniedList = new ArrayList<>();
            List<String> permanentDeniedList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allowPermissions.add(permissions[i]);
                } else if (BluePermissionUtil.checkPermission(activity, permissions[i]) == BluePermissionUtil.PERMISSION_REFUSE) {
                    deniedList.add(permissions[i]);
                } else if (BluePermissionUtil.checkPermission(activity, permissions[i]) == BluePermissionUtil.PERMISSION_PERMANENT_REFUSE) {
                    permanentDeniedList.add(permissions[i]);
                }
            }
            // Each list is built fresh per result, so nothing carries over between rounds.
            if (deniedList.size() > 0) {
                onPermissionCallBack.onDenieds(deniedList);
            } else if (permanentDeniedList.size() > 0) {
                onPermissionCallBack.onPermanentDenieds(permanentDeniedList);
            } else {
                onPermissionCallBack.onGranted(allowPermissions);
            }
        }
    }

    /**
     * onAlreadyHaveGranted comes from requestPermissions; the other three come from
     * onRequestPermissionsResult.
     */
    public interface OnPermissionCallBack {
        void onAlreadyHaveGranted(List<String> allowPermissions);

        void onGranted(List<String> allowPermissions);

        void onDenieds(List<String> permissionName);

        void onPermanentDenieds(List<String> permanentDeniedList);
    }
}
