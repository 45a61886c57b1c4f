/*
 * Wires GroupFragment's view fields to the views of an inflated layout and clears them again. The
 * constructor looks up each id under the given root and stores the typed view in the matching
 * fragment field. unbind nulls those same fields and drops the link to the fragment, so the
 * constructor must run first and unbind may run only once.
 */
package com.meldezo.ui.main.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  /**
   * source is the root the ids are searched under. Each lookup is required, so a layout that lacks
   * one of these ids, or holds it as another view type, fails here instead of leaving a null
   * field.
   */
  public GroupFragment_ViewBinding(GroupFragment target, View source) {
    this.target = target;

    target.wayBtn = Utils.findRequiredViewAsType(source, R.id.way_Btn, "field 'wayBtn'", RelativeLayout.class);
    target.wayName = Utils.findRequiredViewAsType(source, R.id.way_name, "field 'wayName'", TextView.class);
    target.proRateText = Utils.findRequiredViewAsType(source, R.id.provident_rateName, "field 'proRateText'", TextView.class);
    target.bizRateBtn = Utils.findRequiredViewAsType(source, R.id.biz_rateBtn, "field 'bizRateBtn'", RelativeLayout.class);
    target.bizRateText = Utils.findRequiredViewAsType(source, R.id.biz_rateName, "field 'bizRateText'", TextView.class);
    target.yearsBtn = Utils.findRequiredViewAsType(source, R.id.yearsBtn, "field 'yearsBtn'", RelativeLayout.class);
    target.yearsText = Utils.findRequiredViewAsType(source, R.id.yearsName, "field 'yearsText'", TextView.class);
    target.totalEdit = Utils.findRequiredViewAsType(source, R.id.totalEdit, "field 'totalEdit'", EditText.class);
    target.paymentEdit = Utils.findRequiredViewAsType(source, R.id.paymentEdit, "field 'paymentEdit'", EditText.class);
    target.proLoanEdit = Utils.findRequiredViewAsType(source, R.id.provident_loanEdit, "field 'proLoanEdit'", EditText.class);
    target.bizLoanEdit = Utils.findRequiredViewAsType(source, R.id.biz_loanEdit, "field 'bizLoanEdit'", EditText.class);
    target.calculationBtn = Utils.findRequiredViewAsType(source, R.id.calculatorButton, "field 'calculationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    GroupFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayBtn = null;
    target.wayName = null;
    target.proRateText = null;
    target.bizRateBtn = null;
    target.bizRateText = null;
    target.yearsBtn = null;
    target.yearsText = null;
    target.totalEdit = null;
    target.paymentEdit = null;
    target.proLoanEdit = null;
    target.bizLoanEdit = null;
    target.calculationBtn = null;
  }
}
