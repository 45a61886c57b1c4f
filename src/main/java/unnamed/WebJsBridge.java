/*
 * Object exposed to page JavaScript. Its annotated methods are called on a WebView background
 * thread, so each posts its work to the main looper before touching the activity. A message of "0"
 * starts the QR scan screen once camera permission is held, under request code 103. Every other
 * message, and every open call, goes to the subclass's onOpenUrl.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.welvilia.assistant.view.scancode.CaptureActivity;

public abstract class WebJsBridge {
    Activity   activity;
    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void receiveValueForShare(final String message) {
        // Posting to the main looper is needed because activity calls must happen on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if ("0".equals(message)) {
                    LogUtils.logWarn("OpenApp","接收到H5的调起通知,准备打开扫码");
                    // Returns true when the permission is already held; otherwise it requests it
                    // with code 103, and WebUrlHandler.onRequestPermissionsResult opens the
                    // scanner after a grant.
                    if (PermissionUtils
                            .requestPermissionsAndCheck(activity,
                                    new String[]{Manifest.permission.CAMERA},
                                    103)) {
                        //打开二维码扫描界面
                        activity.startActivity(new Intent(activity, CaptureActivity.class));
                        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        // The later overridePendingTransition call replaces the earlier one, so
                        // the fade is what runs.
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } else {
                    onOpenUrl(message);
                }
            }
        });
    }

    public abstract void onOpenUrl(String url);

    @JavascriptInterface
    public void open(final String url) {
        // Same main-thread hop as above, since onOpenUrl implementations may touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onOpenUrl(url);
            }
        });
    }
}
