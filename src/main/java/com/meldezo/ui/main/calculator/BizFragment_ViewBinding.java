/*
 * Binds BizFragment's ten view fields for ButterKnife. The constructor looks up each id in the
 * inflated layout and assigns the matching package-private field, failing at once with a message
 * naming the field if a view is absent or of the wrong type. unbind nulls those fields and drops
 * the target, so it works once and throws on a second call. BizFragment creates this binding
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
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

public class BizFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks a binding that has already been cleared.
   */
  private BizFragment target;

  public BizFragment_ViewBinding(BizFragment target, View source) {
    this.target = target;

    target.wayBtn = Utils.findRequiredViewAsType(source, R.id.way_Btn, "field 'wayBtn'", RelativeLayout.class);
    target.wayName = Utils.findRequiredViewAsType(source, R.id.way_name, "field 'wayName'", TextView.class);
    target.rateBtn = Utils.findRequiredViewAsType(source, R.id.biz_rateBtn, "field 'rateBtn'", RelativeLayout.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.biz_rateName, "field 'rateText'", TextView.class);
    target.yearsBtn = Utils.findRequiredViewAsType(source, R.id.yearsBtn, "field 'yearsBtn'", RelativeLayout.class);
    target.yearsText = Utils.findRequiredViewAsType(source, R.id.yearsName, "field 'yearsText'", TextView.class);
    target.totalEdit = Utils.findRequiredViewAsType(source, R.id.totalEdit, "field 'totalEdit'", EditText.class);
    target.paymentEdit = Utils.findRequiredViewAsType(source, R.id.paymentEdit, "field 'paymentEdit'", EditText.class);
    target.loanEdit = Utils.findRequiredViewAsType(source, R.id.biz_loanEdit, "field 'loanEdit'", EditText.class);
    target.calculationBtn = Utils.findRequiredViewAsType(source, R.id.calculationBtn, "field 'calculationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BizFragment target = this.target;
    // Reading target into a local before nulling the field lets the fields be cleared after the
    // binding is marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayBtn = null;
    target.wayName = null;
    target.rateBtn = null;
    target.rateText = null;
    target.yearsBtn = null;
    target.yearsText = null;
    target.totalEdit = null;
    target.paymentEdit = null;
    target.loanEdit = null;
    target.calculationBtn = null;
  }
}
