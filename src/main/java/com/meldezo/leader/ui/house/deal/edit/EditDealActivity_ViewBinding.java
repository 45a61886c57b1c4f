/*
 * Wires an EditDealActivity to the views of its inflated layout and detaches it again later. The
 * constructor looks up each required view by id inside the source view and writes it into the
 * activity's fields. It attaches debounced click listeners that all call the activity's
 * onViewClicked, plus a text watcher that calls inputContent. The five views that carry listeners
 * are also kept in private fields, so unbind can remove those listeners after it has cleared the
 * activity's fields. unbind may run only once.
 */
package com.meldezo.leader.ui.house.deal.edit;

import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.meldezo.borker.R;

public class EditDealActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and a second unbind detects
     * that null.
     */
    private EditDealActivity target;
    /**
     * This and the other View fields below are kept only so unbind can detach the listener
     * attached to each view.
     */
    private View viewTvTakeDate;
    private View viewTvSubmit;
    private View viewEtReason;
    /**
     * The watcher instance is stored because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher viewEtReasonTextWatcher;
    private View viewIvTitleLeft;
    private View viewLlHouseLevel;

    public EditDealActivity_ViewBinding(final EditDealActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted string names the field in that error message.
        target.tvEstateName = Utils.findRequiredViewAsType(source, R.id.tv_estate_name, "field 'tvEstateName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'tvDealDate'", TextView.class);
        // A view that both fills a field and takes a listener is found once and then cast, so the
        // field, the private reference and the listener all use the same View object.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        // ButterKnife's DebouncingOnClickListener filters out repeated clicks in quick succession,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this one handler, and the activity tells them apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        target.tvLostDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_lost_description_title, "field 'tvLostDescriptionTitle'", TextView.class);
        target.etHouseCode = Utils.findRequiredViewAsType(source, R.id.et_house_code, "field 'etHouseCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_take_date, "field 'tvTakeDate' and method 'onViewClicked'");
        target.tvTakeDate = Utils.castView(view, R.id.tv_take_date, "field 'tvTakeDate'", TextView.class);
        viewTvTakeDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHouseLevel = Utils.findRequiredViewAsType(source, R.id.tv_house_level, "field 'tvHouseLevel'", TextView.class);
        target.flReason = Utils.findRequiredViewAsType(source, R.id.fl_reason, "field 'flReason'", FlexboxLayout.class);
        target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_reason, "field 'etReason' and method 'inputContent'");
        target.etReason = Utils.castView(view, R.id.et_reason, "field 'etReason'", EditText.class);
        viewEtReason = view;
        // Only onTextChanged is forwarded; the before and after callbacks stay empty. For example,
        // typing one character at position 5 calls inputContent with start 5, before 0 and count
        // 1.
        viewEtReasonTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.inputContent(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(viewEtReasonTextWatcher);
        target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_house_level, "field 'llHouseLevel' and method 'onViewClicked'");
        target.llHouseLevel = Utils.castView(view, R.id.ll_house_level, "field 'llHouseLevel'", LinearLayout.class);
        viewLlHouseLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etHouseVisitCount = Utils.findRequiredViewAsType(source, R.id.et_house_visit_count, "field 'etHouseVisitCount'", EditText.class);
        target.tvLostDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.tv_lost_description_layout, "field 'tvLostDescriptionLayout'", ConstraintLayout.class);
        target.tvHouseLookCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_look_count_title, "field 'tvHouseLookCountTitle'", TextView.class);
        // The title back icon has no field in the activity, only a click method, so it is stored
        // here solely for unbind.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any other work makes a repeated
        // unbind throw IllegalStateException instead of touching the views again.
        EditDealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEstateName = null;
        target.tvAddress = null;
        target.tvCompanyName = null;
        target.tvDealDate = null;
        target.tvSubmit = null;
        target.tvLostDescriptionTitle = null;
        target.etHouseCode = null;
        target.tvTakeDate = null;
        target.tvHouseLevel = null;
        target.flReason = null;
        target.tvTextCount = null;
        target.etReason = null;
        target.rlReason = null;
        target.llHouseLevel = null;
        target.etHouseVisitCount = null;
        target.tvLostDescriptionLayout = null;
        target.tvHouseLookCountTitle = null;

        // Listeners are removed through the stored views because the activity fields were just set
        // to null above; this order depends on those separate references.
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewTvTakeDate.setOnClickListener(null);
        viewTvTakeDate = null;
        ((TextView) viewEtReason).removeTextChangedListener(viewEtReasonTextWatcher);
        viewEtReasonTextWatcher = null;
        viewEtReason = null;
        viewLlHouseLevel.setOnClickListener(null);
        viewLlHouseLevel = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
    }
}
