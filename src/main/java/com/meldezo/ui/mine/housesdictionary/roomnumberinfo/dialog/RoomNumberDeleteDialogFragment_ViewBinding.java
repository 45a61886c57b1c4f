/*
 * Assigns the delete dialog's four view fields from the given root view and clears them again on
 * unbind. No listeners are set here, because the fragment attaches its button handlers itself.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class RoomNumberDeleteDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private RoomNumberDeleteDialogFragment target;

    public RoomNumberDeleteDialogFragment_ViewBinding(RoomNumberDeleteDialogFragment target, View source) {
        this.target = target;

        target.tvTitlee = Utils.findRequiredViewAsType(source, R.id.tv_titlee, "field 'tvTitlee'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The buttons are bound only as fields; their clicks are handled in the fragment's
        // onCreateView.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomNumberDeleteDialogFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitlee = null;
        target.recyclerview = null;
        target.tvLeft = null;
        target.tvRight = null;
    }
}
