/*
 * Builds, wires and shows the dialog in one call and returns it already showing, so the caller can
 * dismiss it later. The bottom placement and full width come from the window's layout params.
 */
package com.meldezo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meldezo.borker.R;

/**
 * Bottom sheet with "take photo", "pick photo" and "cancel". The two choices close it and reach
 * the given listener with their view (ids btn_take_photo, btn_pick_photo); cancel only closes it.
 */
public class SelectPicDialog {

    public static Dialog createDialog(Activity activity, final View.OnClickListener itemsOnClick) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_select_pic);
        // One listener serves both choices. It dismisses before calling back, so the callback can
        // open a camera or picker with this sheet already gone; a null itemsOnClick only closes
        // it.
        View.OnClickListener choice = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (itemsOnClick != null) {
                    itemsOnClick.onClick(v);
                }
            }
        };
        dialog.findViewById(R.id.btn_take_photo).setOnClickListener(choice);
        dialog.findViewById(R.id.btn_pick_photo).setOnClickListener(choice);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window can be null, and then the dialog keeps its style's default placement and
        // width.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dialog.show();
        return dialog;
    }
}
