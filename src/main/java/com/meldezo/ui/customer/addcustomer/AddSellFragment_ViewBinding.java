/*
 * Wires an AddSellFragment's widget fields to views found by id under the given root, and sends
 * taps on the selector button to the fragment's onViewClicked. The constructor does every lookup
 * at once, so a missing id or a view of the wrong class fails when binding happens rather than
 * later inside the fragment. unbind undoes this work: it clears each bound field and detaches the
 * click listener. The held target reference works as a one-shot flag, so a second unbind throws.
 */
package com.meldezo.ui.customer.addcustomer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class AddSellFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already released.
   */
  private AddSellFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the selector button.
   */
  private View view1;

  public AddSellFragment_ViewBinding(final AddSellFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_selector, "field 'btnSelector' and method 'onViewClicked'");
    target.btnSelector = Utils.castView(view, R.id.btn_selector, "field 'btnSelector'", Button.class);
    view1 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views need no listener, so each one is found and checked against its declared class in
    // a single call.
    target.etTotalPrices = Utils.findRequiredViewAsType(source, R.id.et_total_prices, "field 'etTotalPrices'", EditText.class);
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.rbHousetypeOne = Utils.findRequiredViewAsType(source, R.id.rb_housetype_one, "field 'rbHousetypeOne'", CheckBox.class);
    target.rbHouseTypeTwo = Utils.findRequiredViewAsType(source, R.id.rb_house_type_two, "field 'rbHouseTypeTwo'", CheckBox.class);
    target.rbHouseTypeThree = Utils.findRequiredViewAsType(source, R.id.rb_house_type_three, "field 'rbHouseTypeThree'", CheckBox.class);
    target.rgHousetypeOne = Utils.findRequiredViewAsType(source, R.id.rg_housetype_one, "field 'rgHousetypeOne'", LinearLayout.class);
    target.rbHousetypeFour = Utils.findRequiredViewAsType(source, R.id.rb_housetype_four, "field 'rbHousetypeFour'", CheckBox.class);
    target.rbHousetypeFive = Utils.findRequiredViewAsType(source, R.id.rb_housetype_five, "field 'rbHousetypeFive'", CheckBox.class);
    target.rbHousetypeSix = Utils.findRequiredViewAsType(source, R.id.rb_housetype_six, "field 'rbHousetypeSix'", CheckBox.class);
    target.rbFloorOne = Utils.findRequiredViewAsType(source, R.id.rb_floor_one, "field 'rbFloorOne'", CheckBox.class);
    target.rbFloorTwo = Utils.findRequiredViewAsType(source, R.id.rb_floor_two, "field 'rbFloorTwo'", CheckBox.class);
    target.rbFloorOneThree = Utils.findRequiredViewAsType(source, R.id.rb_floor_one_three, "field 'rbFloorOneThree'", CheckBox.class);
    target.rgFloorOne = Utils.findRequiredViewAsType(source, R.id.rg_floor_one, "field 'rgFloorOne'", LinearLayout.class);
    target.rbFloorFour = Utils.findRequiredViewAsType(source, R.id.rb_floor_four, "field 'rbFloorFour'", CheckBox.class);
    target.rbFloorFive = Utils.findRequiredViewAsType(source, R.id.rb_floor_five, "field 'rbFloorFive'", CheckBox.class);
    target.llSell = Utils.findRequiredViewAsType(source, R.id.ll_sell, "field 'llSell'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddSellFragment target = this.target;
    // Reading target into a local lets the field be cleared before the fragment's fields are
    // nulled, and makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelector = null;
    target.etTotalPrices = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.rbHousetypeOne = null;
    target.rbHouseTypeTwo = null;
    target.rbHouseTypeThree = null;
    target.rgHousetypeOne = null;
    target.rbHousetypeFour = null;
    target.rbHousetypeFive = null;
    target.rbHousetypeSix = null;
    target.rbFloorOne = null;
    target.rbFloorTwo = null;
    target.rbFloorOneThree = null;
    target.rgFloorOne = null;
    target.rbFloorFour = null;
    target.rbFloorFive = null;
    target.llSell = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps the fragment reachable.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
