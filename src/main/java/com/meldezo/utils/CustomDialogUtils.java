/*
 * Keeps one dialog for the whole app in static fields, tied weakly to the Context that created it.
 * A show call reuses that dialog when the same Context asks again and builds a new one when the
 * Context differs or its reference was cleared.
 */
package com.meldezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meldezo.widget.dialog.CustomDialog;

import java.lang.ref.WeakReference;

public class CustomDialogUtils {

    private static CustomDialog customDialog = null;

    /**
     * The Context the shared dialog was created with.
     */
    private static WeakReference<Context> dialogOwner = null;

    private static boolean needsNewDialog(Context context) {
        // Identity check; a collected owner yields null, which never equals a live context.
        return customDialog == null || dialogOwner == null || dialogOwner.get() != context;
    }

    public static void showTipDialog(Context context, String msg) {
        // The context must be an Activity, as it is cast without a check; a finishing Activity
        // gets no dialog.
        if (context == null || ((Activity) context).isFinishing())
            return;
        // The message and kind are set only on creation. While a dialog exists for this context,
        // later calls just show it again, ignoring the new msg.
        if (needsNewDialog(context)) {
            customDialog = CustomDialog.createTipDialog(context);
            dialogOwner = new WeakReference<>(context);
            customDialog.setMsg(msg);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    public static void showErrDialog(Context context, String msg) {
        if (context == null || ((Activity) context).isFinishing())
            return;
        if (needsNewDialog(context)) {
            customDialog = CustomDialog.createErrDialog(context);
            dialogOwner = new WeakReference<>(context);
            customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the error dialog clears it, so the next call builds a fresh
                    // dialog with its own message; the other kinds stay cached after a cancel.
                    customDialog = null;
                }
            });
            customDialog.setMsg(msg);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    public static void showSuccessDialog(Context context, String msg) {
        if (context == null || ((Activity) context).isFinishing())
            return;
        if (needsNewDialog(context)) {
            customDialog = CustomDialog.createSuccessDialog(context);
            dialogOwner = new WeakReference<>(context);
            customDialog.setMsg(msg);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    public static void cancelCustomDialog(Context context) {
        if (context == null || ((Activity) context).isFinishing()) return;
        // Dismissing keeps the cached dialog, and dismiss does not fire the cancel listener, so a
        // later call for the same Context shows the old message again. The Context passed here
        // need not be the owner.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

}
