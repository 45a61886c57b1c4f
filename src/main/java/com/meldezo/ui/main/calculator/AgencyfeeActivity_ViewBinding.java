/*
 * ButterKnife binding for AgencyfeeActivity. The constructor finds each required view in the
 * source tree, stores it in the activity's fields, and wires the text watcher and the click
 * listeners to the activity's inputChanged and onViewClicked. The views and the watcher are also
 * kept here so unbind can detach exactly those listeners and clear the activity's fields. unbind
 * may be called only once; a second call throws.
 */
package com.meldezo.ui.main.calculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class AgencyfeeActivity_ViewBinding implements Unbinder {


    private AgencyfeeActivity target;

    private View totalEditView;
    /**
     * Kept so unbind can remove this exact watcher instance.
     */
    private TextWatcher totalEditWatcher;
    private View calculationBtnView;

    private View feeBtnView;

    private View titleLeftView;

    public AgencyfeeActivity_ViewBinding(final AgencyfeeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this field and method in its message, if the id is
        // missing from source.
        view = Utils.findRequiredView(source, R.id.totalEdit, "field 'totalEd' and method 'inputChanged'");
        target.totalEd = Utils.castView(view, R.id.totalEdit, "field 'totalEd'", EditText.class);
        totalEditView = view;
        totalEditWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the after-text callback is forwarded, which matches AFTER_TEXT_CHANGED on
                // inputChanged.
                target.inputChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(totalEditWatcher);
        target.feeText = Utils.findRequiredViewAsType(source, R.id.feeText, "field 'feeText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.feeBtn, "field 'feeBtn' and method 'onViewClicked'");
        target.feeBtn = Utils.castView(view, R.id.feeBtn, "field 'feeBtn'", RelativeLayout.class);
        feeBtnView = view;
        // ButterKnife's debouncing listener drops clicks that follow another too closely, which
        // guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.calculationBtn, "field 'calculationBtn' and method 'onViewClicked'");
        target.calculationBtn = Utils.castView(view, R.id.calculationBtn, "field 'calculationBtn'", Button.class);
        calculationBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The back icon has no field in the activity, only this click binding.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AgencyfeeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalEd = null;
        target.feeText = null;
        target.feeBtn = null;
        target.calculationBtn = null;

        ((TextView) totalEditView).removeTextChangedListener(totalEditWatcher);
        totalEditWatcher = null;
        totalEditView = null;
        feeBtnView.setOnClickListener(null);
        feeBtnView = null;
        calculationBtnView.setOnClickListener(null);
        calculationBtnView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
    }
}
