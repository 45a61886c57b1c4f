/*
 * Process-wide helpers that keep shared static state and wrap common Android chores. The shared
 * state is the application context, request headers, cached management options, the current
 * session and the person. The chores are toasts, HTML-to-text, a device identifier, hiding the
 * keyboard, cache and camera file locations, file URIs, package checks, URL query parsing, string
 * checks and hint styling. appContext must be assigned before any method that reads it, such as
 * showToast, getDeviceId or getFileUri. Management options are loaded through one lazily created
 * ManageOptionLoader, which fills in manageOption on success.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.bean.PersonBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

public final class AppUtils {
    public static Context appContext;
    public static String appTitle;
    public static Map<String, String> headers;
    public static ManageOptionLoader manageOptionLoader;
    /**
     * Set during class initialisation, while person is still null, so getPerson builds a
     * PersonHolder and takes its person.
     */
    public static PersonBean person = getPerson();

    public static ManageOptionBean manageOption;
    public static DaoSession currentUser;

    public static PersonBean getPerson() {
        // While the field is null, each call builds a new PersonHolder and returns its person
        // without storing it here.
        if (person == null) {
            PersonHolder holder = new PersonHolder();
            return holder.getPerson();
        }
        return person;
    }

    public static DaoSession getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(DaoSession currentUser) {
        AppUtils.currentUser = currentUser;
    }

    public static void loadManageOption(ManageOptionListener listener) {
        loadManageOptionWithCallback(listener, null);
    }

    /**
     * The loader is created on the first call and reused after that. callback may be null, as
     * loadManageOption passes, and then load errors reach no one.
     */
    public static void loadManageOptionWithCallback(final ManageOptionListener listener, final ManageOptionLoader.ErrorCallback2 callback) {
        if (manageOptionLoader == null) {
            manageOptionLoader = new ManageOptionLoader();
        }
        manageOptionLoader.loadManageOption(listener, callback);
    }

    public static Map<String, String> getHeaders() {
        return headers;
    }

    public static void showToast(String msg) {
        ToastUtils2.showToast(appContext, msg, 1500);
    }

    public static void showHtmlToast(String s) {
        showToast(htmlToText(s));
    }

    /**
     * Input that isValidString rejects (null, blank or the text "null") gives "". Concatenating
     * with "" turns the Spanned result into a plain String without markup. On N and later the
     * compact mode is used.
     */
    public static String htmlToText(String s) {
        if (!isValidString(s))
            return "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT) + "";
        } else {
            return Html.fromHtml(s) + "";
        }
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted, so callers must handle an empty id.
     */
    public static String getDeviceId() {
        String deviceId = "";
        if (PermissionUtils.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE)) {
            //获取deviceId
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Appending "" turns a null id into the text "null", which isValidString rejects, so
            // control goes to the fallback branch.
            deviceId = tm.getDeviceId() + "";
            if (isValidString(deviceId)) {
                LogUtils.logDebug("GetDeviceId", "deviceID=:" + deviceId);
                return deviceId;
            } else {
                String serialId = tm.getSimSerialNumber() + "";
                String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
                // The fallback UUID takes the Android ID hash as its high 64 bits. Its low 64 bits
                // are the device-id string hash shifted into the upper half, OR-ed with the SIM
                // serial hash. The same three strings therefore always give the same UUID.
                deviceId = new UUID(androidId.hashCode(), ((long) deviceId.hashCode() << 32) | serialId.hashCode()).toString();
                LogUtils.logDebug("GetDeviceId", "--------tmSerial=:" + serialId + "----------androidId=:" + androidId + "-----------deviceId=:" + deviceId);
                return deviceId;
            }
        } else {
            return deviceId;
        }
    }

    public static boolean isValidString(String s) {
        // True only for non-null text with at least one non-whitespace character that is not
        // exactly "null". For example, "  " and "null" give false, while "NULL" gives true.
        return s != null && !"".equals(s) && !TextUtils.isEmpty(s.trim()) && !"null".equals(s);
    }

    // 收键盘
    public static void hideKeyboard(Activity aty) {
        // The caught NullPointerException covers an activity with no focused view, whose
        // getCurrentFocus is null. In that case the keyboard is simply left as it is.
        try {
            InputMethodManager imm = (InputMethodManager) aty.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(aty.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }
    }

    public static boolean fileExists(String path) {
        try {
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Order of preference: the context's external cache dir, then a path built under external
     * storage, then the internal cache dir if that path cannot be created. Internal cache is also
     * used whenever external storage is not mounted.
     */
    public static File getCacheDirectory(Context context) {
        File appCacheDir = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                appCacheDir = context.getExternalCacheDir();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (appCacheDir == null) {
                appCacheDir = new File(String.format("%s/Android/data/%s/cache/", Environment.getExternalStorageDirectory().getPath(), context.getPackageName()));
            }

            // mkdir creates only the last path segment, so missing parent folders make this fall
            // back to internal cache.
            if (!appCacheDir.exists() && !appCacheDir.mkdir()) {
                appCacheDir = context.getCacheDir();
            }

        } else {
            appCacheDir = context.getCacheDir();
        }

        return appCacheDir;

    }

    public static File createCameraFile(Context context) {
        File cameraFile = new File(getCacheDirectory(context.getApplicationContext()) + "/camera/");
        if (cameraFile.exists())  //文件夹存在的话就删除  不存在 才创建
            cameraFile.delete();

        cameraFile.mkdir();

        // The returned file is not created here. Its name is the current time in milliseconds plus
        // ".jpg", inside the camera folder.
        return new File(cameraFile, System.currentTimeMillis() + ".jpg");
    }

    public static File getCacheFile(Context ctx, String dir, String fileName) {
        // dir is appended straight to the cache path text, and File drops trailing slashes, so dir
        // must start with a separator. For example, "/img" gives .../cache/img.
        File cacheDir = new File(getCacheDirectory(ctx.getApplicationContext()) + dir);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        return new File(cacheDir, fileName);
    }

    public static Uri getFileUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", and the file must lie in a
            // path that provider exposes. Before N a plain file URI is returned instead.
            uri = FileProvider.getUriForFile(appContext, appContext.getApplicationContext().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Linear scan of all installed packages. packageName must not be null, since equals is
        // called on it.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            int count = packages.size();
            for (int i = 0; i < count; i++){
                String pname = packages.get(i).packageName;
                if (packageName.equals(pname))
                    return true;
            }
        }
        return false;
    }

    public static void uninstallPackage(Context context, String packageName) {
        // Only opens the system uninstall screen for an installed package; the user confirms
        // there.
        if (AppUtils.isPackageInstalled(context, packageName)){
            Uri packageURI = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(packageURI);
            context.startActivity(intent);
        }
    }

    private static String extractQuery(String url){
        // The whole URL is lowercased, so query keys and values come back lowercase. The result is
        // the text between the first and second '?', or null when there is no '?'. For example,
        // "h?X=1&y" gives "x=1&y".
        url = url.trim().toLowerCase();
        String query = null;
        String[] seg = url.split("[?]");
        if (url.length() > 1 && seg.length > 1 && seg[1] != null){
            query = seg[1];/*一个问号分一段*/
        }
        return query;
    }

    public static Map<String, String> parseQueryParams(String url){
        Map<String, String> params = new HashMap<>();
        String query = extractQuery(url);
        if (query != null){
            // Example: "p?A=1&b&c=" gives {a=1, b="", c=""}. For "a=1=2", a maps to "1", and a
            // repeated key keeps its last value.
            String[] seg = query.split("[&]"); /*分隔字符串*/
            for (String s : seg) {
                String[] seg2 = s.split("[=]");
                if (seg2.length > 1){
                    params.put(seg2[0], seg2[1]);
                } else if (!"".equals(seg2[0])){
                    params.put(seg2[0], "");
                }

            }
        }
        return params;
    }

    public static String removeWhitespace(String s){
        // The \s* alternative matches every whitespace run, so all whitespace is removed. s must
        // not be null.
        return Pattern.compile("\\s*|\t|\r|\n").matcher(s).replaceAll("");
    }

    // 每个字符都须匹配给定的正则
    public static boolean matchesPattern(String s, String rgx){
        boolean result = false;
        if (isValidString(s)){
            // Each character is matched alone with matches(), so rgx should describe one
            // character. For example, with "[0-9]", "123" gives true, "12a" gives false and a
            // blank string gives false.
            Pattern pattern = Pattern.compile(rgx);
            for (int i = 0; i < s.length(); i++){
                if (!pattern.matcher(String.valueOf(s.charAt(i))).matches()){
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    // check if two objects equals
    public static boolean equalsSafe(Object obj1, Object obj2) {
        // Both branches give the same result, and two nulls count as equal. java.util.Objects is
        // only available from KITKAT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(obj1, obj2);
        } else {
            return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
        }
    }

    public static void setHintWithSize(EditText editText, String hint, int absoluteSize) {
        SpannableString ss;
        ss = new SpannableString(hint);
        // The second argument true makes the size count in dp. The span covers the whole hint.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(absoluteSize, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
