/*
 * Connects SingleResultActivity's annotated fields to views in its layout and routes taps on the
 * result info view to clickResultInfo. The constructor looks up each view by id and assigns it
 * straight into the activity's fields. unbind later nulls those fields and detaches the click
 * listener, and a second call fails.
 */
package com.meldezo.ui.main.calculator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class SingleResultActivity_ViewBinding implements Unbinder {
    private SingleResultActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewResultInfo;

    public SingleResultActivity_ViewBinding(final SingleResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout missing any of these ids fails during binding
        // rather than later.
        target.colWay = Utils.findRequiredViewAsType(source, R.id.col_way, "field 'colWay'", TextView.class);
        target.loanTotal = Utils.findRequiredViewAsType(source, R.id.loan_total, "field 'loanTotal'", TextView.class);
        target.rateTotal = Utils.findRequiredViewAsType(source, R.id.rate_total, "field 'rateTotal'", TextView.class);
        target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
        target.avPay = Utils.findRequiredViewAsType(source, R.id.av_pay, "field 'avPay'", TextView.class);
        target.llImmediateUse = Utils.findRequiredView(source, R.id.ll_immediate_use, "field 'llImmediateUse'");
        view =Utils.findRequiredView(source, R.id.result_info, "method 'clickResultInfo'");
        viewResultInfo=view;
        // The debouncing listener drops rapid repeated taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickResultInfo();
            }
        });
    }

    @Override
    public void unbind() {
        SingleResultActivity target = this.target;
        // Because target is cleared first, a second unbind call throws here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colWay = null;
        target.loanTotal = null;
        target.rateTotal = null;
        target.payTotal = null;
        target.avPay = null;
        target.llImmediateUse = null;

        viewResultInfo.setOnClickListener(null);
        viewResultInfo = null;
    }
}
