/*
 * Decides how a URL from the WebView is handled. It either finishes the detail page, starts a
 * native screen (sign-check, inspection, house edit, dialer or follow-up), or loads the URL in the
 * held WebView, optionally with openId appended. handleUrl returns false only when the string
 * fails AppUtils.isValidString and no earlier branch matched; otherwise it returns true. Results
 * for codes 104 and 105 are reloaded by FileChooserWebChromeClient.onActivityResult. Permission
 * requests 106 and 103 finish in onRequestPermissionsResult. Subclasses see the sign-check intent
 * through onIntentReady before launch.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.welvilia.assistant.view.houseResource.EditHouseResourceActivity;
import com.welvilia.assistant.view.housedetails.HouseDetailActivity;
import com.welvilia.assistant.view.scancode.CaptureActivity;
import com.welvilia.assistant.view.signcheck.SignCheckActivity;
import com.welvilia.assistant.view.takelook.AddTakeLookActivity;
import com.welvilia.assistant.view.writefollow.WriteFollowActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class WebUrlHandler {
    private WebView webView;
    private Activity activity;
    private String propertyUuid;
    private String customerUuid;

    public WebUrlHandler(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * Branches are tried in order and the first match wins; the final loads go into the WebView
     * given to the constructor.
     */
    public boolean handleUrl(WebView webView, String url, boolean isAppendOpenId, boolean isAllowFinishDetailPage) {
        String signCheck = "signCheck.htm";
        String addInspectionHtm = "addInspection.htm";
        String signInspection = "signInspection";
        String addHousePage = "addHousePage.htm";
        if (isAllowFinishDetailPage && AppUtils.isValidString(url) && url.contains("houseinfo/detail.htm")) {
            //关闭页面，回传状态码
            Intent intent = new Intent(activity, HouseDetailActivity.class);
            // Returns RESULT_OK to the caller and closes this page instead of opening the detail
            // URL.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (allMatch(url, signCheck, signInspection)
                && (signCheck.equals(url.substring(url.length() - signCheck.length(), url.length()))
                || url.indexOf(signInspection) > 0)) {
            //跳转到签到界面
            Intent intent = new Intent(activity, SignCheckActivity.class);
            // This branch requires a URL that URLUtil accepts and that is longer than both keys.
            // It must either end with signCheck.htm or contain signInspection after index 0. For
            // example, ".../signCheck.htm" gives a plain sign-check, while
            // ".../signInspection?id=7" adds type 102 and id "7".
            intent.putExtra("DeviceId", AppUtils.appTitle);

            if (url.indexOf(signInspection) > 0) {
                intent.putExtra("signType", 102);
                intent.putExtra("mInsRecordID", AppUtils.parseQueryParams(url).get("id"));
            }
            // Called before the permission check, so the subclass sees the intent even when launch
            // waits for a permission grant.
            onIntentReady(intent);

            // If location permission is already held, the screen starts now with 104. Otherwise
            // 106 is requested, and onRequestPermissionsResult starts the intent passed to it as
            // data, so the caller must keep this intent.
            if (PermissionUtils.requestPermissionsAndCheck(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                    , 106)) {
                activity.startActivityForResult(intent, 104);
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else if (isLongerUrl(addInspectionHtm, url) && url.contains(addInspectionHtm)) {
            //跳转带看页面
            Intent intent = new Intent(activity, AddTakeLookActivity.class);
            // isLongerUrl only guards length; the substring test does the matching.
            activity.startActivity(intent);
        } else if (isLongerUrl(addHousePage, url)
                && url.contains(addHousePage)) {

            Intent intent = new Intent(activity, EditHouseResourceActivity.class);
            activity.startActivity(intent);
        } else if (AppUtils.isValidString(url) && url.startsWith("tel:")) {
            // ACTION_VIEW on a tel: Uri opens the dialer with the number filled in rather than
            // placing the call.
            Intent myIntentDial = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(myIntentDial);
        } else if (!AppUtils.isValidString(url)) return false;

        //录入跟进
        else if (url.contains("toWriteFollow.htm?id=")) {
            // 21 is the length of "toWriteFollow.htm?id=", so start is the first character of the
            // id.
            int start = url.indexOf("toWriteFollow.htm?id=") + 21;
            LogUtils.logInfo("ContentValues", "Start=" + start);
            // "x/toWriteFollow.htm?id=abc&type=customer" gives customerUuid "abc" and an empty
            // propertyUuid; "x/toWriteFollow.htm?id=abc" gives propertyUuid "abc".
            if (url.endsWith("&type=customer")) {
                propertyUuid = "";
                int end = url.indexOf("&type=customer");
                LogUtils.logInfo("ContentValues", "end=" + end);
                customerUuid = url.substring(start, end);
                LogUtils.logInfo("ContentValues", "mCustomerUuid:" + customerUuid);
                Intent intent = new Intent(activity, WriteFollowActivity.class);
                intent.putExtra("PROPERTYUUID", propertyUuid);
                intent.putExtra("CUSTOMERUUID", customerUuid);
                // Request code 105, whose result makes FileChooserWebChromeClient reload the page.
                activity.startActivityForResult(intent, 105);
            } else {
                customerUuid = "";
                propertyUuid = url.substring(start);
                LogUtils.logInfo("ContentValues", "mPropertyUuid:" + propertyUuid);
                Intent intent = new Intent(activity, WriteFollowActivity.class);
                intent.putExtra("PROPERTYUUID", propertyUuid);
                intent.putExtra("CUSTOMERUUID", customerUuid);
                activity.startActivityForResult(intent, 105);
            }
        } else if (isAppendOpenId) {
            // appendOpenId also turns zoom off before the load.
            this.webView.loadUrl(appendOpenId(url));
        } else {
            this.webView.loadUrl(url);
        }
        return true;
    }

    /**
     * True only when every key passes isNewValidUrl; it stops at the first failure and returns
     * false when no keys are given.
     */
    private boolean allMatch(String url, String... args) {
        boolean matched = false;
        for (String key : args) {
            matched = isNewValidUrl(key, url);
            if (!matched) {
                break;
            }
        }
        return matched;
    }

    private boolean isNewValidUrl(String firstKey, String url) {
        // URLUtil.isValidUrl checks for a recognised scheme prefix; the length test requires the
        // URL to be longer than the key.
        return AppUtils.isValidString(url) && URLUtil.isValidUrl(url) && url.length() > firstKey.length();
    }

    private boolean isLongerUrl(String firstKey, String url) {
        return AppUtils.isValidString(url) && url.length() > firstKey.length();
    }

    public String appendOpenId(String url) {
        setZoomEnabled(false);
        if (!url.contains("?")) {
            // "a.htm" becomes "a.htm?openId=" plus the title, and "a.htm?x=1" gets "&openId="
            // instead.
            url = url + "?openId=" + AppUtils.appTitle;
        } else {
            url = url + "&openId=" + AppUtils.appTitle;
        }
        return url;
    }


    /**
     * One flag drives zoom support, the built-in zoom controls and the wide viewport together.
     */
    public void setZoomEnabled(boolean zoomEnabled) {
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
    }

    /**
     * Handles only 106 (location for sign-check) and 103 (camera for scanning); a launch happens
     * only when no result is DENIED. An empty grantResults array counts as no denials.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Intent data) {
        if (106 == requestCode || 103 == requestCode) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.size() == 0) {
                // For 106, data must be the sign-check intent that handleUrl held back; it is
                // started with 104 as if permission had been held.
                if (106 == requestCode)
                    activity.startActivityForResult(data, 104);
                else {//open camera
                    activity.startActivity(new Intent(activity, CaptureActivity.class));
                    activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        }
    }

    public abstract void onIntentReady(Intent intent);


}
