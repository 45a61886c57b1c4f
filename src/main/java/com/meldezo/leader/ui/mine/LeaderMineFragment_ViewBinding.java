/*
 * Connects a LeaderMineFragment to its inflated layout. The constructor looks up six text views
 * into the fragment's fields and attaches a click listener to each of six rows, and every listener
 * forwards to onViewClicked. The row views are kept in fields so that unbind can detach their
 * listeners and drop every reference. A second call to unbind throws.
 */
package com.meldezo.leader.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class LeaderMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private LeaderMineFragment target;

  /**
   * The six row views are kept only so that unbind can remove their click listeners.
   */
  private View viewFeedback;

  private View viewHouseTask;

  private View viewAbout;

  private View viewDealTask;

  private View viewVersion;

  private View viewLogout;

  public LeaderMineFragment_ViewBinding(final LeaderMineFragment target, View source) {
    this.target = target;

    View view;
    // If a view id is absent from the layout, the descriptive string names the missing field or
    // method in the error that is thrown.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvHouseTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_house_task_count, "field 'tvHouseTaskCount'", TextView.class);
    target.tvDealTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_deal_task_count, "field 'tvDealTaskCount'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house_task, "method 'onViewClicked'");
    viewHouseTask = view;
    // The debouncing listener filters out rapid repeated taps before they reach onViewClicked,
    // which then switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deal_task, "method 'onViewClicked'");
    viewDealTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeaderMineFragment target = this.target;
    // The target is cleared first, so a failure partway through unbind still leaves this object
    // marked as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvUnit = null;
    target.tvHouseTaskCount = null;
    target.tvDealTaskCount = null;
    target.tvVersion = null;

    // Removing each listener releases the anonymous listener, and through it the fragment, from
    // the view.
    viewHouseTask.setOnClickListener(null);
    viewHouseTask = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewDealTask.setOnClickListener(null);
    viewDealTask = null;
  }
}
