/*
 * Connects a DealListActivity to the views of its layout. The constructor fills the activity's
 * date label, arrow buttons, list and refresh layout by id. It routes clicks on the two arrows and
 * the title back icon to onViewClicked through debounced listeners. The three clickable views are
 * also kept here, so unbind, which may run only once, can remove their listeners after clearing
 * the activity's fields.
 */
package com.meldezo.leader.ui.house.deal.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class DealListActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value means the bindings are already cleared.
     */
    private DealListActivity target;
    private View viewTvDealPre;
    private View viewTvDealNext;
    private View viewIvTitleLeft;

    public DealListActivity_ViewBinding(final DealListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id or the view is not a TextView; the quoted string names
        // the field in that message.
        target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'tvDealDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_deal_pre, "field 'tvDealPre' and method 'onViewClicked'");
        target.tvDealPre = Utils.castView(view, R.id.tv_deal_pre, "field 'tvDealPre'", TextView.class);
        viewTvDealPre = view;
        // All three clickable views get the same debounced handler, and onViewClicked picks the
        // action from the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deal_next, "field 'tvDealNext' and method 'onViewClicked'");
        target.tvDealNext = Utils.castView(view, R.id.tv_deal_next, "field 'tvDealNext'", TextView.class);
        viewTvDealNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The back icon has no field in the activity, so only this reference and its listener
        // exist.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DealListActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDealDate = null;
        target.tvDealPre = null;
        target.tvDealNext = null;
        target.rvList = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed through the kept references, since the activity fields are already
        // null at this point.
        viewTvDealPre.setOnClickListener(null);
        viewTvDealPre = null;
        viewTvDealNext.setOnClickListener(null);
        viewTvDealNext = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
    }
}
