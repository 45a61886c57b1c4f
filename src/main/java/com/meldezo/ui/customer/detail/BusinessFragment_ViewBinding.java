/*
 * Looks up BusinessFragment's two section containers, their row lists and the root frame by id,
 * checking each against its class. unbind nulls those same fields again. The target reference
 * makes unbind one-shot: a second call throws IllegalStateException.
 */
package com.meldezo.ui.customer.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a repeat.
   */
  private BusinessFragment target;

  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    this.target = target;

    target.llRehouse = Utils.findRequiredViewAsType(source, R.id.ll_rehouse, "field 'llRehouse'", LinearLayout.class);
    target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    target.llRehouseList = Utils.findRequiredViewAsType(source, R.id.ll_rehouse_list, "field 'llRehouseList'", LinearLayout.class);
    target.llRentList = Utils.findRequiredViewAsType(source, R.id.ll_rent_list, "field 'llRentList'", LinearLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRehouse = null;
    target.llRent = null;
    target.llRehouseList = null;
    target.llRentList = null;
    target.flRoot = null;
  }
}
