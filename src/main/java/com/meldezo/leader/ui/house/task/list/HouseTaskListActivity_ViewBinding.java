/*
 * Binds the list page's RecyclerView and SwipeRefreshLayout fields and wires the title back
 * button, through a debounced listener, to the activity's onViewClicked. unbind clears those
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.meldezo.leader.ui.house.task.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class HouseTaskListActivity_ViewBinding implements Unbinder {
  private HouseTaskListActivity target;

  /**
   * The activity has no field for the back button, so it is kept here only so unbind can remove
   * its listener.
   */
  private View backView;

  public HouseTaskListActivity_ViewBinding(final HouseTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseTaskListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
