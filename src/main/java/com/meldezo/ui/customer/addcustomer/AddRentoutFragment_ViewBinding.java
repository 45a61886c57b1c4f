/*
 * Connects AddRentoutFragment's annotated fields to the views of an inflated layout and later
 * disconnects them. The constructor, run by ButterKnife.bind, looks up each view by id, assigns it
 * to the fragment and hooks the selector button's click to onViewClicked; unbind clears those
 * fields and the listener. The fragment and the selector button are kept so that unbind can reach
 * both, and unbind may run only once.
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

public class AddRentoutFragment_ViewBinding implements Unbinder {
  private AddRentoutFragment target;

  /**
   * Kept apart from the fragment field so unbind can still remove the click listener after
   * target.btnSelector has been cleared.
   */
  private View btnSelectorView;

  public AddRentoutFragment_ViewBinding(final AddRentoutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout, and this
    // description names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.btn_selector, "field 'btnSelector' and method 'onViewClicked'");
    target.btnSelector = Utils.castView(view, R.id.btn_selector, "field 'btnSelector'", Button.class);
    btnSelectorView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap opens the district picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType also checks the view's class, throwing if it is not the CheckBox,
    // EditText or LinearLayout that the field declares.
    target.rbHousetypeOne = Utils.findRequiredViewAsType(source, R.id.rb_housetype_one, "field 'rbHousetypeOne'", CheckBox.class);
    target.rbHouseTypeTwo = Utils.findRequiredViewAsType(source, R.id.rb_house_type_two, "field 'rbHouseTypeTwo'", CheckBox.class);
    target.rbHouseTypeThree = Utils.findRequiredViewAsType(source, R.id.rb_house_type_three, "field 'rbHouseTypeThree'", CheckBox.class);
    target.rgHousetypeOne = Utils.findRequiredViewAsType(source, R.id.rg_housetype_one, "field 'rgHousetypeOne'", LinearLayout.class);
    target.rbHousetypeFour = Utils.findRequiredViewAsType(source, R.id.rb_housetype_four, "field 'rbHousetypeFour'", CheckBox.class);
    target.rbHousetypeFive = Utils.findRequiredViewAsType(source, R.id.rb_housetype_five, "field 'rbHousetypeFive'", CheckBox.class);
    target.rbHousetypeSix = Utils.findRequiredViewAsType(source, R.id.rb_housetype_six, "field 'rbHousetypeSix'", CheckBox.class);
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etRentoutMonthMoney = Utils.findRequiredViewAsType(source, R.id.et_rentout_month_money, "field 'etRentoutMonthMoney'", EditText.class);
    target.etNumberOfDays = Utils.findRequiredViewAsType(source, R.id.et_number_of_days, "field 'etNumberOfDays'", EditText.class);
    target.rbFirupOne = Utils.findRequiredViewAsType(source, R.id.rb_firup_one, "field 'rbFirupOne'", CheckBox.class);
    target.rbFirupTwo = Utils.findRequiredViewAsType(source, R.id.rb_firup_two, "field 'rbFirupTwo'", CheckBox.class);
    target.rbFirupThree = Utils.findRequiredViewAsType(source, R.id.rb_firup_three, "field 'rbFirupThree'", CheckBox.class);
    target.rbFirupFour = Utils.findRequiredViewAsType(source, R.id.rb_firup_four, "field 'rbFirupFour'", CheckBox.class);
    target.rgFirup = Utils.findRequiredViewAsType(source, R.id.rg_firup, "field 'rgFirup'", LinearLayout.class);
    target.llRenting = Utils.findRequiredViewAsType(source, R.id.ll_renting, "field 'llRenting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddRentoutFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelector = null;
    target.rbHousetypeOne = null;
    target.rbHouseTypeTwo = null;
    target.rbHouseTypeThree = null;
    target.rgHousetypeOne = null;
    target.rbHousetypeFour = null;
    target.rbHousetypeFive = null;
    target.rbHousetypeSix = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.etRentoutMonthMoney = null;
    target.etNumberOfDays = null;
    target.rbFirupOne = null;
    target.rbFirupTwo = null;
    target.rbFirupThree = null;
    target.rbFirupFour = null;
    target.rgFirup = null;
    target.llRenting = null;

    // Removing the listener drops the click handler's reference to the fragment.
    btnSelectorView.setOnClickListener(null);
    btnSelectorView = null;
  }
}
