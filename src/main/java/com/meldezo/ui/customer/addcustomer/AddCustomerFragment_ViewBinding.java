/*
 * Connects AddCustomerFragment's annotated fields to the views of its inflated layout and wires
 * the submit button to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. unbind later nulls those fields and detaches the click listener, which is the
 * teardown the fragment triggers from onDestroyView.
 */
package com.meldezo.ui.customer.addcustomer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class AddCustomerFragment_ViewBinding implements Unbinder {
    private AddCustomerFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the submit button.
     */
    private View btnSubmitView;

    public AddCustomerFragment_ViewBinding(final AddCustomerFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // the wrong type, so layout mismatches surface at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
        target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.ll_customer_name, "field 'llCustomerName'", LinearLayout.class);
        target.etCustomerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_customer_phone_number, "field 'etCustomerPhoneNumber'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.pbStar = Utils.findRequiredViewAsType(source, R.id.pb_star, "field 'pbStar'", RatingBar.class);
        target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
        target.llEditrank = Utils.findRequiredViewAsType(source, R.id.ll_editrank, "field 'llEditrank'", ViewGroup.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The button is looked up once and used for both the field and the click listener, so the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a quick double tap triggers a single submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.mTvEditrankInputHint = Utils.findRequiredViewAsType(source, R.id.tv_editrank_input_hint, "field 'mTvEditrankInputHint'", TextView.class);
    }

    @Override
    public void unbind() {
        AddCustomerFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null)  {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing every reference lets the destroyed view hierarchy be released while the
        // fragment instance stays alive.
        this.target = null;

        target.title = null;
        target.etCustomerName = null;
        target.llCustomerName = null;
        target.etCustomerPhoneNumber = null;
        target.llPhone = null;
        target.pbStar = null;
        target.llStar = null;
        target.llRank = null;
        target.etRemarkContent = null;
        target.llEditrank = null;
        target.tablayout = null;
        target.viewpager = null;
        target.btnSubmit = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rgSex = null;
        target.mTvEditrankInputHint = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
