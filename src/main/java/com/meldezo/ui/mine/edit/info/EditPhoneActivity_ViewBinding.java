/*
 * Connects EditPhoneActivity to its layout. The constructor looks up the phone field, the submit
 * button and the back icon in the source view, and stores them in the activity's fields. It
 * forwards text changes and clicks to the activity's handlers. The looked-up views are also kept
 * here so that unbind can later detach the same listeners; unbind may run only once.
 */
package com.meldezo.ui.mine.edit.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private EditPhoneActivity target;
    private View              etPhoneView;
    private TextWatcher       etPhoneTextWatcher;
    private View              tvSubmitView;
    private View              ivTitleLeftView;

    public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'inputContent'");
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        etPhoneView = view;
        // Only onTextChanged forwards to inputContent, matching the TEXT_CHANGED callback declared
        // on that method; the other two callbacks do nothing.
        etPhoneTextWatcher = new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.inputContent(text, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single call to doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickBack'");
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        EditPhoneActivity target = this.target;
        // Throws on a second call, because the first call has already cleared target and the
        // stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields, then removes the watcher and click listeners from the
        // views so they no longer call into the activity.
        target.etPhone = null;
        target.tvSubmit = null;

        ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
        etPhoneTextWatcher = null;
        etPhoneView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
    }
}
