/*
 * Fills SearchAgentFragment's six view fields from the given root view and nulls them again on
 * unbind. No click listeners are set here; the fragment attaches its own in initViews.
 */
package com.meldezo.ui.store.broker;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.ui.district.DistrictView;
import com.meldezo.widget.TitleView;

/**
 * 搜索经纪人
 */
public class SearchAgentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SearchAgentFragment target;

    public SearchAgentFragment_ViewBinding(SearchAgentFragment target, View source) {
        this.target = target;

        target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // linear is declared as a plain View, so it is looked up without a type cast.
        target.linear = Utils.findRequiredView(source, R.id.linear, "field 'linear'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.districtview = Utils.findRequiredViewAsType(source, R.id.districtview, "field 'districtview'", DistrictView.class);
        // Each required lookup throws if its id is missing from fragment_serach_agent or has
        // another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchAgentFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, the fragment's getters such as getRecyclerView return null.
        target.titleview = null;
        target.tvDistance = null;
        target.linear = null;
        target.recyclerview = null;
        target.districtview = null;
        target.swipeRefreshLayout = null;
    }
}
