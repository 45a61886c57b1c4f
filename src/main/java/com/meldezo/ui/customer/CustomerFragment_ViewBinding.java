/*
 * Wires CustomerFragment's annotated fields and click methods to views in the inflated layout. The
 * constructor looks up each required view by id, casts it to the field type and stores it in the
 * fragment; the three selector views also route clicks to onClick and the back icon routes clicks
 * to onBackClicked. unbind reverses this by nulling the fragment's fields and removing every
 * listener, and it may run only once.
 */
package com.meldezo.ui.customer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.view.select.IFSelectorTitleView;
import com.meldezo.widget.view.select.SelectorTitleView;

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private CustomerFragment target;

  /**
   * References to the views that got listeners, kept so unbind can detach them.
   */
  private View flPopContentView;
  private View stAllCustomerView;
  private View stSortView;
  private View backView;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_pop_content, "field 'flPopContent' and method 'onClick'");
    target.flPopContent = Utils.castView(view, R.id.fl_pop_content, "field 'flPopContent'", FrameLayout.class);
    flPopContentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_all_customer, "field 'stAllCustomer' and method 'onClick'");
    target.stAllCustomer = Utils.castView(view, R.id.st_all_customer, "field 'stAllCustomer'", SelectorTitleView.class);
    stAllCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sort, "field 'stSort' and method 'onClick'");
    target.stSort = Utils.castView(view, R.id.st_sort, "field 'stSort'", IFSelectorTitleView.class);
    stSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is attached here; the fragment has no field for the back icon.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    // A second unbind call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvList = null;
    target.mSwipeLayout = null;
    target.flPopContent = null;
    target.stAllCustomer = null;
    target.stSort = null;

    // Removing the listeners stops a click after unbind from reaching a fragment whose fields are
    // now null.
    flPopContentView.setOnClickListener(null);
    flPopContentView = null;
    stAllCustomerView.setOnClickListener(null);
    stAllCustomerView = null;
    stSortView.setOnClickListener(null);
    stSortView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
