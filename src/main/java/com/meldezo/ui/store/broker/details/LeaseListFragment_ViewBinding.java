/*
 * Binds LeaseListFragment's list and refresh layout by id from the inflated view, and clears both
 * fields on unbind, which may run only once.
 */
package com.meldezo.ui.store.broker.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class LeaseListFragment_ViewBinding implements Unbinder {
  private LeaseListFragment target;

  public LeaseListFragment_ViewBinding(LeaseListFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws, and the quoted text names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseListFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
