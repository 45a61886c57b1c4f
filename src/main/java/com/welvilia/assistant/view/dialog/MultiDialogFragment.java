/*
 * Multi-choice list dialog. It builds on the base alert, adds the choices with their checked
 * states and a choice listener, and rebinds the positive button to the confirm listener. It then
 * shows the dialog and sets the window width to a fraction of the screen width.
 */
package com.welvilia.assistant.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import unnamed.ScreenUtils;
import android.support.v4.app.FragmentManager;

public class MultiDialogFragment extends BaseDialogFragment {
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnMultiChoiceClickListener choiceListener;
    private String[] choices;
    private boolean[] checkedStates;

    private int selectedIndex = 0;
    private float widthRatio = 0.8f, heightRatio = 0.6f;

    public MultiDialogFragment() {

    }

    public void setChoiceListener(DialogInterface.OnMultiChoiceClickListener listener) {
        this.choiceListener = listener;
    }

    public MultiDialogFragment setChoices(String[] choices, boolean[] checkedStates) {
        this.choices = choices;
        // The checked array goes straight to the builder, and AlertDialog updates its entries as
        // boxes are ticked. Its length must match the choices array.
        this.checkedStates = checkedStates;
        return this;
    }

    public MultiDialogFragment setConfirmListener(DialogInterface.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        builder.setMultiChoiceItems(choices, checkedStates, choiceListener);
        // This replaces the base class's positive button but keeps its text, so confirm goes to
        // confirmListener instead of positiveListener.
        builder.setPositiveButton(getPositiveText(), confirmListener);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a screen 1080 px wide with the 0.8 ratio gives a window 864 px wide.
        params.width = (int) (ScreenUtils.INSTANCE.getScreenWidth() * widthRatio);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void showDialog(FragmentManager fm) {
        show(fm, "MultiDialogFragment");
    }
}
