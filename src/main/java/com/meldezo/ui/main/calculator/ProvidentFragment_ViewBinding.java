/*
 * Binds ProvidentFragment's ten view fields to their ids in the inflated layout and nulls them on
 * unbind. ProvidentFragment creates it through ButterKnife.bind in onCreateView and calls unbind
 * from onDestroyView, so the fields are set only while the view exists.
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

public class ProvidentFragment_ViewBinding implements Unbinder {
  private ProvidentFragment target;

  public ProvidentFragment_ViewBinding(ProvidentFragment target, View source) {
    this.target = target;

    target.wayBtn = Utils.findRequiredViewAsType(source, R.id.way_Btn, "field 'wayBtn'", RelativeLayout.class);
    target.wayName = Utils.findRequiredViewAsType(source, R.id.way_name, "field 'wayName'", TextView.class);
    // The fragment's rate picker click listener is attached to the view found under
    // provident_rateBtn.
    target.rateBtn = Utils.findRequiredViewAsType(source, R.id.provident_rateBtn, "field 'rateBtn'", RelativeLayout.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.provident_rateName, "field 'rateText'", TextView.class);
    target.yearsBtn = Utils.findRequiredViewAsType(source, R.id.yearsBtn, "field 'yearsBtn'", RelativeLayout.class);
    target.yearsText = Utils.findRequiredViewAsType(source, R.id.yearsName, "field 'yearsText'", TextView.class);
    target.totalEdit = Utils.findRequiredViewAsType(source, R.id.totalEdit, "field 'totalEdit'", EditText.class);
    target.paymentEdit = Utils.findRequiredViewAsType(source, R.id.paymentEdit, "field 'paymentEdit'", EditText.class);
    target.loanEdit = Utils.findRequiredViewAsType(source, R.id.provident_loanEdit, "field 'loanEdit'", EditText.class);
    target.calculationBtn = Utils.findRequiredViewAsType(source, R.id.calculatorButton, "field 'calculationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ProvidentFragment target = this.target;
    // Throws on a second call instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayBtn = null;
    target.wayName = null;
    target.rateBtn = null;
    // The fragment's late rate reply checks for this null rateText before it updates the label.
    target.rateText = null;
    target.yearsBtn = null;
    target.yearsText = null;
    target.totalEdit = null;
    target.paymentEdit = null;
    target.loanEdit = null;
    target.calculationBtn = null;
  }
}
