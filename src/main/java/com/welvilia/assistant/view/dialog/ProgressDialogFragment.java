package com.welvilia.assistant.view.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import android.support.v4.app.FragmentManager;

public class ProgressDialogFragment extends BaseDialogFragment {

    /**
     * Set in showDialog and cleared in onStart, so repeated show calls before the dialog starts do
     * nothing.
     */
    private boolean showRequested;
    // Could be either ProgressDialog.STYLE_SPINNER or ProgressDialog.STYLE_HORIZONTAL
    private int progressStyle = ProgressDialog.STYLE_SPINNER;

    public ProgressDialogFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        ProgressDialog progressDialog = new ProgressDialog(context);

        // Builds its own ProgressDialog and never calls super, so only message and progressStyle
        // from the base are used. Title and buttons are ignored.
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(progressStyle);

        // This dialog cannot be canceled (requires manual control)
        setCancelable(false);

        // retain the dialog when screen orientation change
        setRetainInstance(true);

        return progressDialog;
    }

    @Override
    public void showDialog(FragmentManager fm) {
        // Ignore repeated show requests until the dialog has started
        if (!showRequested && !isAdded()) {
            showRequested = true;
            show(fm, "ProgressDialogFragment");
        }
    }

    /**
     * @param style could be either ProgressDialog.STYLE_SPINNER or ProgressDialog.STYLE_HORIZONTAL
     */
    public void setProgressStyle(int style) {
        progressStyle = style;
    }

    public ProgressDialog getProgressDialog() {
        // Null until the dialog has been created.
        return (ProgressDialog) super.getDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is shown, so the next show request is accepted again
        showRequested = false;
    }

    /**
     * Dismisses the dialog allowing state loss.
     */
    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, so dismissing after the activity
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Does nothing when the fragment was never shown or is already removed.
        if (isAdded() || showRequested) {
            showRequested = false;
            super.dismissAllowingStateLoss();
        }
    }
}
