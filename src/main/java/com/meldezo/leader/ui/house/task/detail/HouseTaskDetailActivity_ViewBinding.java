/*
 * Binds the detail activity's views and clicks: it looks up four text views and the location row
 * in the inflated source and gives five views debounced click listeners. Four of them forward to
 * onViewClicked, which switches on the view id, and the back button forwards to clickLeft. The
 * clickable views are kept in fields so unbind can remove their listeners. unbind clears the
 * target's fields and may run only once.
 */
package com.meldezo.leader.ui.house.task.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class HouseTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which also makes it the already-unbound flag.
   */
  private HouseTaskDetailActivity target;

  /**
   * Each clickable view is held only so unbind can detach its listener.
   */
  private View subTaskView;

  private View locationView;

  private View photoView;

  private View helpView;

  private View backView;

  /**
   * Each required lookup throws immediately if the layout lacks the id, using the quoted text to
   * name the field or method.
   */
  public HouseTaskDetailActivity_ViewBinding(final HouseTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    target.tvSubTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_sub_task_count, "field 'tvSubTaskCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvHouseTaskName = Utils.findRequiredViewAsType(source, R.id.tv_house_task_name, "field 'tvHouseTaskName'", TextView.class);
    // This row is both a field and a click target, so it is found once as a View, then cast, and
    // that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    locationView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button is a method binding only, so no field on the activity is set.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLeft();
      }
    });
    // Photo, sub-task and help rows all call the same onViewClicked, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sub_task, "method 'onViewClicked'");
    subTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HouseTaskDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it no longer holds views after unbinding.
    target.tvHouseAddress = null;
    target.tvSubTaskCount = null;
    target.tvTitle = null;
    target.tvHouseTaskName = null;
    target.llLocation = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the cleared target.
    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    subTaskView.setOnClickListener(null);
    subTaskView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
