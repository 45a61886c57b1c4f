/*
 * Wires the views of a share-long-image screen into a ShareLongImageActivity and later takes them
 * apart again. The constructor looks up each view in the given source view, stores it in the
 * matching field of the target, and attaches listeners. Those listeners send clicks to the
 * activity's onViewClicked, checkbox changes to its onCheckedChanged, and text edits in the
 * service field to its inputContent. Each view that gets a listener is also kept in a private
 * field here, so unbind can detach the listener from it. unbind clears every target field, and it
 * may be called only once per instance.
 */
package com.meldezo.ui.housesouce.share;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.view.TextViewTF;

/**
 * Holds onto the target and the listener-bearing views between construction and unbind; the target
 * fields themselves live on the activity.
 */
public class ShareLongImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ShareLongImageActivity target;

  /**
   * Each of these View fields is kept only so unbind can remove the listener that the constructor
   * attached to that view.
   */
  private View tvPreviewView;

  private View etServiceView;

  /**
   * Kept as a field because removeTextChangedListener must receive the same TextWatcher instance
   * that was added.
   */
  private TextWatcher serviceTextWatcher;

  private View cbShowTaxView;

  private View cbShowLoanView;

  private View cbShowServiceView;

  private View cbShowFreeServiceView;

  private View llShowTaxView;

  private View llShowLoanView;

  private View llShowServiceView;

  private View llEditTaxView;

  private View llEditLoanView;

  /**
   * The title-left view is never assigned to a target field, only given a click listener, so this
   * field is its sole reference here.
   */
  private View titleLeftView;

  /**
   * Every lookup uses Utils' required variants, which throw when the id is absent from source, so
   * a layout missing any of these ids fails here rather than leaving a null field. The listeners
   * capture the target parameter, not this.target, so they keep the activity reachable until
   * unbind detaches them.
   */
  public ShareLongImageActivity_ViewBinding(final ShareLongImageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings are used only to describe the field or method in the exception raised
    // when a lookup or cast fails.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // For views that carry both a field and a listener, the raw View is fetched once and then
    // cast. The uncast reference is kept because listeners are attached to it.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    // All seven click targets share the one onViewClicked handler, so the activity must tell them
    // apart by the clicked view. DebouncingOnClickListener drops rapid repeat clicks before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view is cast to TextView when the watcher is added, so it only needs to be a TextView
    // subclass, and EditText is one.
    view = Utils.findRequiredView(source, R.id.et_service, "field 'etService' and method 'inputContent'");
    target.etService = Utils.castView(view, R.id.et_service, "field 'etService'", EditText.class);
    etServiceView = view;
    // Only onTextChanged forwards, passing its four arguments unchanged to inputContent; the
    // before and after callbacks are left empty.
    serviceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.inputContent(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(serviceTextWatcher);
    // The nine tax and five loan TextViews are bound without listeners; the activity reads or
    // fills them itself.
    target.tvTax1 = Utils.findRequiredViewAsType(source, R.id.tv_tax_1, "field 'tvTax1'", TextView.class);
    target.tvTax2 = Utils.findRequiredViewAsType(source, R.id.tv_tax_2, "field 'tvTax2'", TextView.class);
    target.tvTax3 = Utils.findRequiredViewAsType(source, R.id.tv_tax_3, "field 'tvTax3'", TextView.class);
    target.tvTax4 = Utils.findRequiredViewAsType(source, R.id.tv_tax_4, "field 'tvTax4'", TextView.class);
    target.tvTax5 = Utils.findRequiredViewAsType(source, R.id.tv_tax_5, "field 'tvTax5'", TextView.class);
    target.tvTax6 = Utils.findRequiredViewAsType(source, R.id.tv_tax_6, "field 'tvTax6'", TextView.class);
    target.tvTax7 = Utils.findRequiredViewAsType(source, R.id.tv_tax_7, "field 'tvTax7'", TextView.class);
    target.tvTax8 = Utils.findRequiredViewAsType(source, R.id.tv_tax_8, "field 'tvTax8'", TextView.class);
    target.tvTax9 = Utils.findRequiredViewAsType(source, R.id.tv_tax_9, "field 'tvTax9'", TextView.class);
    target.tvLoan1 = Utils.findRequiredViewAsType(source, R.id.tv_loan_1, "field 'tvLoan1'", TextView.class);
    target.tvLoan2 = Utils.findRequiredViewAsType(source, R.id.tv_loan_2, "field 'tvLoan2'", TextView.class);
    target.tvLoan3 = Utils.findRequiredViewAsType(source, R.id.tv_loan_3, "field 'tvLoan3'", TextView.class);
    target.tvLoan4 = Utils.findRequiredViewAsType(source, R.id.tv_loan_4, "field 'tvLoan4'", TextView.class);
    target.tvLoan5 = Utils.findRequiredViewAsType(source, R.id.tv_loan_5, "field 'tvLoan5'", TextView.class);
    // All four checkboxes report to the same onCheckedChanged on the target, which receives the
    // CompoundButton so it can tell which box changed.
    view = Utils.findRequiredView(source, R.id.cb_show_tax, "field 'cbShowTax' and method 'onCheckedChanged'");
    target.cbShowTax = Utils.castView(view, R.id.cb_show_tax, "field 'cbShowTax'", CheckBox.class);
    cbShowTaxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_loan, "field 'cbShowLoan' and method 'onCheckedChanged'");
    target.cbShowLoan = Utils.castView(view, R.id.cb_show_loan, "field 'cbShowLoan'", CheckBox.class);
    cbShowLoanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_service, "field 'cbShowService' and method 'onCheckedChanged'");
    target.cbShowService = Utils.castView(view, R.id.cb_show_service, "field 'cbShowService'", CheckBox.class);
    cbShowServiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_free_service, "field 'cbShowFreeService' and method 'onCheckedChanged'");
    target.cbShowFreeService = Utils.castView(view, R.id.cb_show_free_service, "field 'cbShowFreeService'", CheckBox.class);
    cbShowFreeServiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The tf/tv pairs for tax, loan and service are plain bindings: TextViewTF for one view of
    // each pair and TextView for the other, with no listeners.
    target.tfShowTax = Utils.findRequiredViewAsType(source, R.id.tf_show_tax, "field 'tfShowTax'", TextViewTF.class);
    target.tvShowTax = Utils.findRequiredViewAsType(source, R.id.tv_show_tax, "field 'tvShowTax'", TextView.class);
    target.tfShowLoan = Utils.findRequiredViewAsType(source, R.id.tf_show_loan, "field 'tfShowLoan'", TextViewTF.class);
    target.tvShowLoan = Utils.findRequiredViewAsType(source, R.id.tv_show_loan, "field 'tvShowLoan'", TextView.class);
    target.tfShowService = Utils.findRequiredViewAsType(source, R.id.tf_show_service, "field 'tfShowService'", TextViewTF.class);
    target.tvShowService = Utils.findRequiredViewAsType(source, R.id.tv_show_service, "field 'tvShowService'", TextView.class);
    // The two content containers get no listeners of their own; clicks are taken by the ll_show
    // and ll_edit rows bound below.
    target.llLoanContent = Utils.findRequiredViewAsType(source, R.id.ll_loan_content, "field 'llLoanContent'", LinearLayout.class);
    target.llTaxContent = Utils.findRequiredViewAsType(source, R.id.ll_tax_content, "field 'llTaxContent'", LinearLayout.class);
    // The show rows and edit rows for tax and loan all route through onViewClicked, the same as
    // the preview text.
    view = Utils.findRequiredView(source, R.id.ll_show_tax, "field 'llShowTax' and method 'onViewClicked'");
    target.llShowTax = Utils.castView(view, R.id.ll_show_tax, "field 'llShowTax'", LinearLayout.class);
    llShowTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_loan, "field 'llShowLoan' and method 'onViewClicked'");
    target.llShowLoan = Utils.castView(view, R.id.ll_show_loan, "field 'llShowLoan'", LinearLayout.class);
    llShowLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_service, "field 'llShowService' and method 'onViewClicked'");
    target.llShowService = Utils.castView(view, R.id.ll_show_service, "field 'llShowService'", LinearLayout.class);
    llShowServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are bound without listeners; the activity reads or fills them itself.
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.tvServiceContentCount = Utils.findRequiredViewAsType(source, R.id.tv_service_content_count, "field 'tvServiceContentCount'", TextView.class);
    target.rlInputService = Utils.findRequiredViewAsType(source, R.id.rl_input_service, "field 'rlInputService'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_tax, "field 'llEditTax' and method 'onViewClicked'");
    target.llEditTax = Utils.castView(view, R.id.ll_edit_tax, "field 'llEditTax'", LinearLayout.class);
    llEditTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_loan, "field 'llEditLoan' and method 'onViewClicked'");
    target.llEditLoan = Utils.castView(view, R.id.ll_edit_loan, "field 'llEditLoan'", LinearLayout.class);
    llEditLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookup description names only the method, because no target field is bound for
    // iv_title_left.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Call once; the field clearing and listener removal below end the link between this binding and
   * the activity and its views.
   */
  @Override
  public void unbind() {
    ShareLongImageActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so even if a later step throws, a further unbind call
    // still fails fast.
    this.target = null;

    // Every field the constructor assigned on the target is set back to null, including the
    // listener-less ones. The activity must not touch these views after unbind.
    target.etDescription = null;
    target.rvPhoto = null;
    target.tvPreview = null;
    target.etService = null;
    target.tvTax1 = null;
    target.tvTax2 = null;
    target.tvTax3 = null;
    target.tvTax4 = null;
    target.tvTax5 = null;
    target.tvTax6 = null;
    target.tvTax7 = null;
    target.tvTax8 = null;
    target.tvTax9 = null;
    target.tvLoan1 = null;
    target.tvLoan2 = null;
    target.tvLoan3 = null;
    target.tvLoan4 = null;
    target.tvLoan5 = null;
    target.cbShowTax = null;
    target.cbShowLoan = null;
    target.cbShowService = null;
    target.cbShowFreeService = null;
    target.tfShowTax = null;
    target.tvShowTax = null;
    target.tfShowLoan = null;
    target.tvShowLoan = null;
    target.tfShowService = null;
    target.tvShowService = null;
    target.llLoanContent = null;
    target.llTaxContent = null;
    target.llShowTax = null;
    target.llShowLoan = null;
    target.llShowService = null;
    target.tvChooseItem = null;
    target.tvServiceContentCount = null;
    target.rlInputService = null;
    target.llEditTax = null;
    target.llEditLoan = null;

    // Listener removal uses the privately kept views because the target fields were already nulled
    // above, and iv_title_left has no target field at all.
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    ((TextView) etServiceView).removeTextChangedListener(serviceTextWatcher);
    // Dropped only after removeTextChangedListener has run, since that call needs this same
    // watcher instance.
    serviceTextWatcher = null;
    etServiceView = null;
    ((CompoundButton) cbShowTaxView).setOnCheckedChangeListener(null);
    cbShowTaxView = null;
    ((CompoundButton) cbShowLoanView).setOnCheckedChangeListener(null);
    cbShowLoanView = null;
    ((CompoundButton) cbShowServiceView).setOnCheckedChangeListener(null);
    cbShowServiceView = null;
    ((CompoundButton) cbShowFreeServiceView).setOnCheckedChangeListener(null);
    cbShowFreeServiceView = null;
    // Clearing the click listeners drops the anonymous listeners, and with them their captured
    // reference to the activity.
    llShowTaxView.setOnClickListener(null);
    llShowTaxView = null;
    llShowLoanView.setOnClickListener(null);
    llShowLoanView = null;
    llShowServiceView.setOnClickListener(null);
    llShowServiceView = null;
    llEditTaxView.setOnClickListener(null);
    llEditTaxView = null;
    llEditLoanView.setOnClickListener(null);
    llEditLoanView = null;
    // The title-left view is handled last and the same way as the others: its listener is detached
    // and then the reference is dropped.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
