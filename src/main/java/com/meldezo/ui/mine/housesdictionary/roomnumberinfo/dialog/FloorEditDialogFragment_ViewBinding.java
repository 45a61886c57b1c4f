/*
 * Connects FloorEditDialogFragment to its views. The title and input field are looked up and cast,
 * and the two button views get debouncing listeners that call onClickLeft and onClickRight. Those
 * two views are kept here for unbind, which the dialog calls from onDestroyView to null its four
 * fields and drop the listeners; a second unbind throws IllegalStateException.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class FloorEditDialogFragment_ViewBinding implements Unbinder {
    private FloorEditDialogFragment target;

    private View tvLeftView;
    private View tvRightView;

    public FloorEditDialogFragment_ViewBinding(final FloorEditDialogFragment target, View source) {
        this.target = target;

        View view;
        // These are the same ids as in the add dialog's binding, because both dialogs inflate
        // dialog_add_floor.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editAddRoom = Utils.findRequiredViewAsType(source, R.id.edit_add_room, "field 'editAddRoom'", EditText.class);
        // If the layout lacks tv_left, the required lookup fails at once with a message naming
        // tvLeft and onClickLeft.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClickLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so any later call finds null and throws.
        FloorEditDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.editAddRoom = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Detaching is needed because each listener holds the dialog through the final target
        // parameter.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
