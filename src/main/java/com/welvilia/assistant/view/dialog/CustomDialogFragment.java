/*
 * Confirm dialog that hosts a view supplied by the caller. It builds the base alert, adds the
 * custom view, makes the dialog non-cancelable and asks for the soft keyboard to be visible. It
 * shows the dialog inside onCreateDialog so that the buttons exist, then applies the stored
 * negative-button visibility and positive-button enabled state. getPositiveButton lets callers
 * enable that button later.
 */
package com.welvilia.assistant.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import android.support.v4.app.FragmentManager;

public class CustomDialogFragment extends BaseDialogFragment {
    private View customView;

    private Button positiveButton;
    /**
     * The positive button starts disabled unless setPositiveEnabled(true) is called before the
     * dialog is created.
     */
    private boolean positiveEnabled = false;
    private boolean negativeVisible = true;

    public CustomDialogFragment() {

    }

    public void setNegativeVisible(boolean visible) {
        this.negativeVisible = visible;
    }

    public void setPositiveEnabled(boolean enable) {
        positiveEnabled = enable;
    }

    public Button getPositiveButton() {
        return positiveButton;
    }


    public void setCustomView(View v) {
        customView = v;
    }

    @Override
    public void showDialog(FragmentManager fm) {
        show(fm, "CustomDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        builder.setView(customView);
        setCancelable(false);
        dialog = builder.create();
        // Clearing these window flags lets views inside the custom view take focus and receive
        // input from the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.INVISIBLE);
        positiveButton.setEnabled(positiveEnabled);
        return dialog;
    }
}
