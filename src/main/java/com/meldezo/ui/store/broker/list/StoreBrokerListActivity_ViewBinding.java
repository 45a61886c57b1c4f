/*
 * Finds the title bar, list and swipe layout in the given root view and stores them in the
 * activity's fields; unbind later sets those fields back to null.
 */
package com.meldezo.ui.store.broker.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class StoreBrokerListActivity_ViewBinding implements Unbinder {
  private StoreBrokerListActivity target;

  public StoreBrokerListActivity_ViewBinding(StoreBrokerListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreBrokerListActivity target = this.target;
    // A second unbind call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
