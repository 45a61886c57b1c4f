package com.meldezo.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Builders for the app's plain alert dialogs.
 */
public class DialogBuilder {

    public static AlertDialog.Builder getAlertDialog(Context context) {
        return new AlertDialog.Builder(context);
    }
}
