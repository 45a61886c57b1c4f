/*
 * Looks up the fragment's list and swipe-refresh views in the inflated layout, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.meldezo.leader.ui.performance.broker.house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class BrokerHouseFragment_ViewBinding implements Unbinder {
  private BrokerHouseFragment target;

  public BrokerHouseFragment_ViewBinding(BrokerHouseFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type, naming the field in the
    // message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrokerHouseFragment target = this.target;
    // Unbinding twice fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
