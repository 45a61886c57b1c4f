/*
 * Assigns the fragment's rvList and swipeRefreshLayout fields from the inflated view, and clears
 * them on unbind.
 */
package com.meldezo.ui.main.grab.customer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class GrabCustomerFragment_ViewBinding implements Unbinder {
  private GrabCustomerFragment target;

  public GrabCustomerFragment_ViewBinding(GrabCustomerFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Each lookup throws if the id is absent or the view is of another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GrabCustomerFragment target = this.target;
    // After the first unbind the target is null, so calling unbind again throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
