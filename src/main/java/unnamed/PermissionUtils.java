/*
 * Runtime permission helpers built on the support library: they check one or more permissions,
 * request missing ones, and when a rationale should be shown, offer a dialog that opens the app's
 * settings page. Shared state lives in static fields, namely the latest callback and a granted
 * flag. requestPermissionsAndCheck reads that flag right after requestPermissions has invoked the
 * callback synchronously. Notification permission is read from AppOpsManager through reflection.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v4.app.ActivityCompat;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.meldezo.borker.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import android.support.v7.app.AlertDialog;

/**
 * 运行时权限处理工具类
 *
 */
public class PermissionUtils {
    /**
     * Holds the callback of the most recent requestPermissions call. Every call overwrites it, for
     * all callers.
     */
    private static PermissionCallback permissionCallback;
    private static boolean permissionGranted = false;
    private static int lastRequestCode = -1;

    //请求多个权限并回调
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        // Nothing is requested here. onDenied runs synchronously when any permission is denied,
        // and onGranted runs only when none is denied.
        List<String> needPermissions = findDeniedPermissions(activity, permissions);
        if (needPermissions.size() > 0) { //有权限没有通过，需要申请
            permissionCallback.onDenied();
        } else { //全部权限通过
            if (permissionCallback != null) {
                permissionCallback.onGranted();//允许权限
            }
        }
    }

    /**
     * Collects, in input order, the permissions checkSelfPermission reports as denied. An empty
     * array gives an empty list, which counts as all granted.
     */
    private static List<String> findDeniedPermissions(Context context, String... permissions) {
        List<String> needPermissions = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_DENIED) {
                needPermissions.add(perm);
            }
        }
        return needPermissions;
    }

    //检查是否已获得某个权限
    public static boolean hasPermission(Context context, String permission) {
        // Any Throwable from the check is treated as not granted.
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable throwable) {

        }
        return false;
    }

    /**
     * Returns true only when every permission is already granted at call time. Otherwise it starts
     * the system request with requestCode and returns false, and the answer arrives later in the
     * activity's onRequestPermissionsResult.
     */
    public static boolean requestPermissionsAndCheck(final Activity activity, final String[] permissions, final int requestCode){
        // The static flag still holds the previous call's value, so it must be reset before the
        // synchronous callback sets it.
        permissionGranted = false;
        requestPermissions(activity, permissions, new PermissionCallback() {
            @Override
            public void onGranted(){
                permissionGranted = true;
            }

            @Override
            public void onDenied(){
                permissionGranted = false;
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        });
        return permissionGranted;
    }

    public static boolean ensurePermission(Activity activity, String permission, String message, int reqCode, boolean shouldFinish) {
        // Only an already granted permission returns true. A missing one shows the settings dialog
        // when the system advises a rationale, and otherwise requests it directly. Both of those
        // paths return false.
        if (!hasPermission(activity, permission)) {// 是否有permission权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showPermissionDialog(activity, message, reqCode, shouldFinish);
                return false;
            } else
                ActivityCompat.requestPermissions(activity, new String[]{permission}, reqCode);
            return false;
        }
        return true;
    }

    public static void showPermissionDialog(Activity activity, String message, int reqCode, boolean shouldFinish) {
        showPermissionDialogWithCallback(activity, message, reqCode, shouldFinish, null);
    }

    public static void showPermissionDialogWithCallback(final Activity activity, String message, final int reqCode, final boolean shouldFinish, final CancelCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setTitle(activity.getString(R.string.permission));
        builder.setPositiveButton(activity.getString(R.string.permission_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                //进入到设置中用户可以授予权限
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // reqCode comes back in onActivityResult when the user returns from settings, so
                // the activity can check again.
                activity.startActivityForResult(intent, reqCode);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(activity.getString(R.string.qf_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel order: a given callback takes over, otherwise shouldFinish closes the
                // activity, otherwise only the dialog is dismissed. With a callback set, this code
                // does not dismiss the dialog.
                if (callback != null) {
                    callback.onCancel();
                } else if (shouldFinish)
                    activity.finish();
                else
                    dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public static boolean isNotificationEnabled(Context context) {
        // On KITKAT and later, reads the hidden checkOpNoThrow method and the OP_POST_NOTIFICATION
        // constant by reflection and compares the mode with MODE_ALLOWED. Below KITKAT, or when
        // any caught reflection error occurs, the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is static, so the argument passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    /**
     * When passed to showPermissionDialogWithCallback, it replaces the default cancel handling.
     */
    public interface CancelCallback{
        void onCancel();
    }

    public interface PermissionCallback {
        //允许权限
        void onGranted();

        //拒绝权限
        void onDenied();
    }
}
