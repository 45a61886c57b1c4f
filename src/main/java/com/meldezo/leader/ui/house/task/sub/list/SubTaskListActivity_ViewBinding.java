/*
 * Binds SubTaskListActivity's list and refresh layout from source and routes taps on the title's
 * back icon to clickLeft through a debouncing listener. The icon is kept in viewTitleLeft so
 * unbind can detach it. unbind may run once: it nulls the activity's fields and removes the
 * listener, and a second call throws IllegalStateException.
 */
package com.meldezo.leader.ui.house.task.sub.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class SubTaskListActivity_ViewBinding implements Unbinder {
  private SubTaskListActivity target;

  private View viewTitleLeft;

  public SubTaskListActivity_ViewBinding(final SubTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeft();
      }
    });
  }

  @Override
  public void unbind() {
    SubTaskListActivity target = this.target;
    // this.target is cleared on the next line, so this check stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
