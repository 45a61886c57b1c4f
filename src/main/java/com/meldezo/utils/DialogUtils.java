package com.meldezo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one "please wait" dialog shown while a request runs.
 */
public class DialogUtils {

    private static ProgressDialog progressDialog;

    /** Shows the wait dialog with a message, replacing one still open. */
    public static void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (RuntimeException e) {
                // its window is already gone
            }
            progressDialog = null;
        }
    }
}
