/*
 * Fills RoomNumberAddDialogFragment's four view fields from the given root view. Clicks on tv_left
 * and tv_right are routed to onClickLeft and onClickRight through debouncing listeners. unbind
 * undoes both the fields and the listeners, and it may run only once per instance.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class RoomNumberAddDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RoomNumberAddDialogFragment target;
    /**
     * The two clickable views are kept so that unbind can detach their listeners after the
     * fragment's fields are nulled.
     */
    private View leftView;
    private View rightView;

    public RoomNumberAddDialogFragment_ViewBinding(RoomNumberAddDialogFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or has the wrong type. The
        // quoted description only appears in that error message.
        target.tvTitlee = Utils.findRequiredViewAsType(source, R.id.tv_titlee, "field 'tvTitlee'", TextView.class);
        target.editAddRoom = Utils.findRequiredViewAsType(source, R.id.edit_add_room, "field 'editAddRoom'", EditText.class);
        View view;
        // The view is looked up untyped first, then cast, because the same view both fills a field
        // and receives a click listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClickLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftView = view;
        // The debouncing listener filters out rapid repeat clicks, so a double tap does not run
        // onClickLeft twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        // The same applies here, so a double tap cannot post the room twice before dismiss takes
        // effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight();
            }
        });
    }

    @Override
    public void unbind() {
        RoomNumberAddDialogFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitlee = null;
        target.editAddRoom = null;
        target.tvLeft = null;
        target.tvRight = null;

        // The listeners are removed so the views no longer reach the fragment through the
        // anonymous classes.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
