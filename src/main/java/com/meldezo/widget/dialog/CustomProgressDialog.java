/*
 * The content is set once at construction, and setMessage looks up the message view on each call.
 * showLoadding and hideLoadding check isShowing first, so repeated calls neither stack dialogs nor
 * dismiss one that is already gone.
 */
package com.meldezo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldezo.borker.R;

/**
 * A loading dialog: a spinner and a message, not cancelable. The layout given to createDialog
 * must hold a TextView tv_loading_msg.
 */
public class CustomProgressDialog extends Dialog {

    private CustomProgressDialog(Context context, int layoutId) {
        super(context, R.style.CustomDialog);
        setContentView(layoutId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return createDialog(context, R.layout.dialog_progress);
    }

    public static CustomProgressDialog createDialog(Context context, int layoutId) {
        return new CustomProgressDialog(context, layoutId);
    }

    public CustomProgressDialog setMessage(String message) {
        // Looked up on each call rather than kept; a layout without this view leaves the message
        // unset instead of failing.
        TextView tvMsg = (TextView) findViewById(R.id.tv_loading_msg);
        if (tvMsg != null) {
            tvMsg.setText(message);
        }
        return this;
    }

    public void showLoadding(String message) {
        setMessage(message);
        // Showing again only updates the text of the dialog already on screen.
        if (!isShowing()) {
            show();
        }
    }

    public void hideLoadding() {
        if (isShowing()) {
            dismiss();
        }
    }
}
