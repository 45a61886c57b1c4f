package com.meldezo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * Tells the user why a request failed, in a dialog.
 */
public class ErrorTipsUtils {

    /** The code BaseCallBack reports when the request never got an answer (no network, timeout). */
    public static final int CODE_NO_RESPONSE = 50003;

    /**
     * Shows the reason a request failed. A request that got no answer shows the network-error
     * text; otherwise the server's message, or the fallback when the server gave none.
     */
    public static void showErrorDialog(Context context, int code, String serverMessage, String fallbackMessage,
                                       int networkErrorRes) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(errorText(context, code, serverMessage, fallbackMessage, networkErrorRes))
                .setPositiveButton("确定", null)
                .show();
    }

    /** The text showErrorDialog shows. */
    public static String errorText(Context context, int code, String serverMessage, String fallbackMessage,
                                   int networkErrorRes) {
        if (code == CODE_NO_RESPONSE || !NetworkUtil.isNetworkAvailable(context)) {
            return context.getString(networkErrorRes);
        }
        if (!TextUtils.isEmpty(serverMessage)) {
            return serverMessage;
        }
        return fallbackMessage;
    }
}
