/*
 * Connects the three calculator rows of the activity to its onViewClicked handler and removes
 * those connections on unbind. The constructor looks up each required view in the source, stores
 * it in a field and attaches a debouncing click listener that forwards the clicked view. unbind
 * clears the listeners and the stored views so that nothing keeps the activity alive.
 */
package com.meldezo.ui.main.calculator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class CalculatorListActivity_ViewBinding implements Unbinder {
  private CalculatorListActivity target;

  private View buyView;

  private View taxesView;

  private View brokerFeeView;

  public CalculatorListActivity_ViewBinding(final CalculatorListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the method that
    // needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.ll_calculator_buy, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calculator_taxes, "method 'onViewClicked'");
    taxesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calculator_broker_fee, "method 'onViewClicked'");
    brokerFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buyView.setOnClickListener(null);
    buyView = null;
    taxesView.setOnClickListener(null);
    taxesView = null;
    brokerFeeView.setOnClickListener(null);
    brokerFeeView = null;
  }
}
