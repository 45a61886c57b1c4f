/*
 * Binds CalculatorActivity for ButterKnife. The constructor assigns the tab layout, pager and
 * title fields, and wires the two title icons to clickLeft and clickRight through debouncing
 * listeners. The icon views are kept so unbind can detach those listeners. unbind also nulls the
 * fields and target, and throws if called a second time.
 */
package com.meldezo.ui.main.calculator;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View titleLeftView;

  private View titleRightView;

  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.materialup_tabs, "field 'tabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'mPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
    titleLeftView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'clickRight'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRight();
      }
    });
  }

  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    // Guards against a second unbind, since target has been nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mPager = null;
    target.title = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
