/*
 * Fills ShareHouseActivity's list and swipe-refresh fields from the root view and routes a click
 * on the title's left icon to clickLeft. unbind clears the fields and the listener, and throws if
 * called a second time.
 */
package com.meldezo.ui.housesouce.share;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class ShareHouseActivity_ViewBinding implements Unbinder {
    private ShareHouseActivity target;
    private View viewTitleLeft;

    public ShareHouseActivity_ViewBinding(final ShareHouseActivity shareHouseActivity, View view) {
        this.target = shareHouseActivity;
        shareHouseActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        shareHouseActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Looked up without a cast because only a click listener is attached to it.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_title_left, "method 'clickLeft'");
        this.viewTitleLeft = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                shareHouseActivity.clickLeft();
            }
        });
    }

    @Override
    public void unbind() {
        ShareHouseActivity shareHouseActivity = this.target;
        if (shareHouseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shareHouseActivity.rvList = null;
        shareHouseActivity.swipeRefreshLayout = null;
        // The listener is detached before the reference is dropped, so the view no longer calls
        // into the activity.
        this.viewTitleLeft.setOnClickListener(null);
        this.viewTitleLeft = null;
    }
}
