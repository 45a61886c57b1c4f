/*
 * Static wrappers over ActivityCompat and the support Fragment for checking and requesting runtime
 * permissions. It also has helpers that build dialog text and open the app's settings page.
 * checkPermission's three-way result is what BluePermissionCore uses to tell a plain refusal from
 * a blocked one. The class extends Activity, but every member shown is static and none uses an
 * instance.
 */
package com.meldezo.utils.permissiongen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.app.ActivityCompat;

/**
 * Static helpers. The 1, 2 and 3 codes are what checkPermission returns.
 */
public class BluePermissionUtil extends Activity {
    public static final int PERMISSION_ALLOW = 1;
    public static final int PERMISSION_REFUSE = 2;
    public static final int PERMISSION_PERMANENT_REFUSE = 3;

    /**
     * Wraps one permission in an array and passes it to ActivityCompat.
     */
    public static void reqesutPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);

    }

    public static void requestPermissions(Activity activity, String[] permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * BluePermissionCore calls this only inside its API 23 branch.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Fragment fragment, String[] permission, int requestCode) {
        fragment.requestPermissions(permission, requestCode);
    }

    /**
     * A permission that is not granted and has no rationale counts as permanent refusal. Before
     * the first request the system also shows no rationale, so a permission never asked for is
     * classed the same way. BluePermissionCore calls this only after a result arrives.
     */
    public static int checkPermission(Activity activity, String permission) {
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return PERMISSION_ALLOW;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return PERMISSION_REFUSE;
        } else {
            return PERMISSION_PERMANENT_REFUSE;
        }
    }

    public static boolean checkPermissionAllow(Activity activity, String permission) {
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Together with getAllowPermissionNames, this splits the input into two disjoint lists. Input
     * order is kept, and duplicates appear in whichever list matches them.
     */
    public static List<String> getNotAllowPermissionNames(Activity activity, String[] permission) {
        List<String> notAllowPermissionNames = new ArrayList<>(permission.length);
        for (String name : permission) {
            if (!checkPermissionAllow(activity, name)) {
                notAllowPermissionNames.add(name);
            }
        }
        return notAllowPermissionNames;
    }

    /**
     * Checks each permission again instead of reusing the other list, so the two calls can
     * disagree if a grant changes in between.
     */
    public static List<String> getAllowPermissionNames(Activity activity, String[] permission) {
        List<String> allowPermissionNames = new ArrayList<>(permission.length);
        for (String name : permission) {
            if (checkPermissionAllow(activity, name)) {
                allowPermissionNames.add(name);
            }
        }
        return allowPermissionNames;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
     */
    static void startAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Returns an empty string when the package lookup fails, so callers build messages with a
     * blank name instead of failing.
     */
    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Joins one bracketed label per name in list order, e.g. two names give "[x][y]", and an empty
     * list gives an empty string. The labels come from PermissionEnToChMap.
     */
    public static String getPermissionChNames(List<String> permissionName) {
        String permissionChNames = "";
        for (String name : permissionName) {
            permissionChNames += "[" + PermissionEnToChMap.getPermissionChName(name) + "]";
        }

        return permissionChNames;
    }
}
