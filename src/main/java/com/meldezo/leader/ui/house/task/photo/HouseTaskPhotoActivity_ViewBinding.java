/*
 * Connects HouseTaskPhotoActivity's annotated fields and click methods to its inflated layout, and
 * undoes that wiring. The constructor finds each required view by id, assigns it to the activity's
 * field and puts a debouncing click listener on the three clickable rows and the back icon. Each
 * clickable view is also kept in its own field, so unbind can remove its listener after clearing
 * the activity's fields.
 */
package com.meldezo.leader.ui.house.task.photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class HouseTaskPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings have already been cleared.
   */
  private HouseTaskPhotoActivity target;

  private View photoView;

  private View takePhotoPlanView;

  private View submitView;

  private View titleLeftView;

  public HouseTaskPhotoActivity_ViewBinding(final HouseTaskPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    target.tvTakePhotoMainStats = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_main_stats, "field 'tvTakePhotoMainStats'", TextView.class);
    // The description string only appears in the error that findRequiredView raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    photoView = view;
    // The front-door row, the plan row and submit all call onViewClicked, which tells them apart
    // by view id. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTakePhotoPlanStats = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_plan_stats, "field 'tvTakePhotoPlanStats'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_take_photo_plan, "field 'llTakePhotoPlan' and method 'onViewClicked'");
    target.llTakePhotoPlan = Utils.castView(view, R.id.ll_take_photo_plan, "field 'llTakePhotoPlan'", LinearLayout.class);
    takePhotoPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseTaskName = Utils.findRequiredViewAsType(source, R.id.tv_house_task_name, "field 'tvHouseTaskName'", TextView.class);
    // The back icon is bound to clickLeft only and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
  }

  @Override
  public void unbind() {
    HouseTaskPhotoActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseAddress = null;
    target.tvTakePhotoMainStats = null;
    target.llPhoto = null;
    target.tvTakePhotoPlanStats = null;
    target.llTakePhotoPlan = null;
    target.tvSubmit = null;
    target.tvHouseTaskName = null;

    // Removing the listeners drops the views' references back to this binding and, through it, to
    // the activity.
    photoView.setOnClickListener(null);
    photoView = null;
    takePhotoPlanView.setOnClickListener(null);
    takePhotoPlanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
