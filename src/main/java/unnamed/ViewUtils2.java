/*
 * View helpers that read resources through AppUtils.appContext: status badge backgrounds, a dash
 * for empty values, string lookup and click throttling.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldezo.borker.R;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import com.jakewharton.rxbinding.view.RxView;

public class ViewUtils2 {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setStatusBackground(TextView view, String statusTxt) {
        // The one-character and two-character forms of each status share one drawable. Any other
        // text leaves the background unchanged.
        if ("公".equals(statusTxt) || "公盘".equals(statusTxt)) {
            view.setBackground(AppUtils.appContext.getResources().getDrawable(R.drawable.bg_corner_green));
        } else if ("私".equals(statusTxt) || "私盘".equals(statusTxt)) {
            view.setBackground(AppUtils.appContext.getResources().getDrawable(R.drawable.bg_corner_dark_red));
        } else if ("特".equals(statusTxt) || "特盘".equals(statusTxt)) {
            view.setBackground(AppUtils.appContext.getResources().getDrawable(R.drawable.bg_corner_dark_blue));
        } else if ("封".equals(statusTxt) || "封盘".equals(statusTxt)) {
            view.setBackground(AppUtils.appContext.getResources().getDrawable(R.drawable.bg_corner_dark_grey));
        }
    }

    // 某些空字段处理为特殊显示
    public static String valueOrDash(String value) {
        // Both null and "" give an em dash, but whitespace-only text is returned as it is.
        if (TextUtils.isEmpty(value)) {
            return "—";
        }
        return value;
    }

    public static String getStringRes(int id) {
        return AppUtils.appContext.getString(id);
    }

    public static Subscription throttleClick(final View view, final Action1 onClick) {
        // throttleFirst passes the first click and drops any others in the next 1000 ms. The
        // returned Subscription must be unsubscribed to release the view.
        return RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(onClick);
    }

}
