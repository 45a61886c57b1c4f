/*
 * Fills TeamPerformanceFragment's four bound view fields from its inflated layout and clears them
 * again on unbind. The constructor runs when ButterKnife.bind is called, and the instance is the
 * Unbinder that onDestroyView uses.
 */
package com.meldezo.leader.ui.performance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class TeamPerformanceFragment_ViewBinding implements Unbinder {
  private TeamPerformanceFragment target;

  public TeamPerformanceFragment_ViewBinding(TeamPerformanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvBrokerCount = Utils.findRequiredViewAsType(source, R.id.tv_broker_count, "field 'tvBrokerCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamPerformanceFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBrokerCount = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
