/*
 * Fills the activity's tab and pager fields from a view tree when constructed, and sets them back
 * to null on unbind.
 */
package com.meldezo.ui.main.grab.customer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class GrabCustomerActivity_ViewBinding implements Unbinder {
  private GrabCustomerActivity target;

  public GrabCustomerActivity_ViewBinding(GrabCustomerActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, findRequiredViewAsType throws, using
    // the quoted field name in its message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GrabCustomerActivity target = this.target;
    // The target is set to null once unbound, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.pager = null;
  }
}
