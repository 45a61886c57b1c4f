/*
 * Base for the app's AlertDialog-backed dialog fragments. Callers set the title, message, button
 * texts and listeners through chained setters before showing, and onCreateDialog turns that state
 * into an AlertDialog.Builder and a dialog. Subclasses that add content call super.onCreateDialog
 * first and then extend the builder field it leaves behind. Each concrete subclass also implements
 * showDialog with its own fragment tag.
 */
package com.welvilia.assistant.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import android.support.v7.app.AlertDialog;
import android.support.v4.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {
    protected AlertDialog dialog;
    protected AlertDialog.Builder builder;

    protected String title;
    /**
     * Defaults to the loading text, so a dialog created without setMessage still shows a message;
     * setting it to null or empty hides the message.
     */
    protected String message = "加载中...";
    protected String positiveText;
    protected String negativeText;
    protected DialogInterface.OnClickListener positiveListener;
    protected DialogInterface.OnClickListener negativeListener;
    private boolean showNegative = true;

    public String getMessage() {
        return message;
    }

    public BaseDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BaseDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public BaseDialogFragment setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public BaseDialogFragment setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public BaseDialogFragment setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public BaseDialogFragment setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public abstract void showDialog(FragmentManager fm);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(getMessage())) {
            builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(getTitle())) {
            builder.setTitle(title);
        }
        // Null button texts fall back to the default confirm and cancel labels, and the fields
        // keep those labels for later reads such as getPositiveText.
        positiveText = positiveText == null ? "确定" : positiveText;
        negativeText = negativeText == null ? "取消" : negativeText;
        builder.setPositiveButton(positiveText, positiveListener);
        // setShowNegative only has an effect if it is called before the dialog is created, because
        // this is the only place the flag is read.
        if (showNegative) builder.setNegativeButton(negativeText, negativeListener);
        // The dialog is kept in the field as well as returned, and subclasses overwrite it when
        // they rebuild from the same builder.
        dialog = builder.create();
        return dialog;
    }

    public void setShowNegative(boolean showNegative) {
        this.showNegative = showNegative;
    }
}
