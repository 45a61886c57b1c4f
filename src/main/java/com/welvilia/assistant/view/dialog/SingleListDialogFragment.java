/*
 * Single-choice list dialog. It adds the items, the preselected index and an item listener to the
 * base alert, shows the dialog, and then sizes its window using width and height ratios of the
 * screen.
 */
package com.welvilia.assistant.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import unnamed.ScreenUtils;
import android.support.v4.app.FragmentManager;

public class SingleListDialogFragment extends BaseDialogFragment {
    private DialogInterface.OnClickListener itemListener;
    private String[] items;
    private int selectedIndex = 0;
    private float widthRatio = 0.8f, heightRatio = 0.6f;

    public SingleListDialogFragment() {

    }

    public SingleListDialogFragment setItems(String[] items) {
        this.items = items;
        return this;
    }

    /**
     * The builder receives this index as the checked item, and -1 leaves no item checked.
     */
    public SingleListDialogFragment setSelectedIndex(int initSelectedIndex) {
        this.selectedIndex = initSelectedIndex;
        return this;
    }


    public SingleListDialogFragment setItemListener(DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        return this;
    }

    public void setRatios(float widthRatio, float heightRatio) {
        // Only positive ratios replace the defaults of 0.8 and 0.6; zero or negative values are
        // ignored.
        if (0 != widthRatio && widthRatio > 0) this.widthRatio = widthRatio;
        if (0 != heightRatio && heightRatio > 0) this.heightRatio = heightRatio;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        builder.setSingleChoiceItems(items, selectedIndex, itemListener);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The height comes from the ScreenUtils screen height and the width from the dialog
        // context's display metrics. For example, a screen of 1920 by 1080 px with the default
        // ratios gives a window 1152 px high and 864 px wide.
        params.verticalWeight = 0;
        params.height = (int) (ScreenUtils.INSTANCE.getScreenHeight() * heightRatio);
        params.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void showDialog(FragmentManager fm) {
        show(fm, "SingleListDialogFragment");
    }
}
