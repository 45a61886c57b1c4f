/*
 * Connects CallHistoryActivity's annotated fields and its back-button handler to views in its
 * layout, and undoes the connection in unbind. The constructor looks each view up by id and stores
 * the list and refresh layout into the activity. It keeps the button so that the button's listener
 * can be cleared later.
 */
package com.meldezo.ui.main.callhistory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class CallHistoryActivity_ViewBinding implements Unbinder {
    private CallHistoryActivity target;

    private View leftButton;


    public CallHistoryActivity_ViewBinding(final CallHistoryActivity target, View source) {
        this.target = target;
        // If the id is missing or the view has another type, this fails with an exception that
        // names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        //title-left
        leftButton = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
        // The debouncing listener ignores a click that follows another too closely, so a single
        // tap calls clickLeft once.
        leftButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeft();
            }
        });
    }

    @Override
    public void unbind() {
        CallHistoryActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        leftButton.setOnClickListener(null);
        leftButton = null;
    }
}
