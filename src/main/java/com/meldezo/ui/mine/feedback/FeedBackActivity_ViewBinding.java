/*
 * Binds FeedBackActivity to its layout. The constructor finds the feedback field, the counter text
 * and the two clickable views, and assigns the activity's fields. It wires a text watcher to
 * inputContent and both click listeners to the same onViewClicked, which tells them apart by view
 * id. unbind may run only once; it clears the fields and detaches every listener added here.
 */
package com.meldezo.ui.mine.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;
    private View             btnCommitView;
    private TextWatcher      etFeedbackTextWatcher;
    private View             etFeedbackView;
    private View             ivTitleLeftView;

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_feedback, "field 'etFeedback' and method 'inputContent'");
        target.etFeedback = Utils.castView(view, R.id.et_feedback, "field 'etFeedback'", EditText.class);
        etFeedbackView = view;
        // Forwards only onTextChanged, matching the TEXT_CHANGED callback declared on
        // inputContent.
        etFeedbackTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etFeedbackTextWatcher);
        // The counter gets no listener, so it is not kept in a view field for unbind.
        target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_feedbackcommit, "method 'onViewClicked'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws because the first one has cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's bound fields before the watcher and click listeners are removed
        // from the stored views.
        target.etFeedback = null;
        target.tv_text_count = null;

        ((TextView) etFeedbackView).removeTextChangedListener(etFeedbackTextWatcher);
        etFeedbackTextWatcher = null;
        etFeedbackView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
    }
}
