/*
 * Wires CustomerDetailActivity's annotated fields and click handlers to views in its layout, using
 * ButterKnife's binding-class form. The constructor looks up each view by id, assigns it to the
 * activity's field and attaches DebouncingOnClickListeners that call the matching handler method.
 * unbind reverses this by clearing the fields and listeners, and it may be called only once per
 * binding.
 */
package com.meldezo.ui.customer.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.view.TextViewTF;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private CustomerDetailActivity target;

    /**
     * Each view with a click listener is kept here so unbind can remove it, including the two
     * title icons that have no field on the activity.
     */
    private View viewTvEdit;
    private View viewTvCall;
    private View viewTvMsg;
    private View viewIvTitleLeft;
    private View viewIvTitleRight;

    public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        // One lookup serves both the field and the click handler; the view is then cast to
        // TextViewTF for the field.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'editCustomer'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextViewTF.class);
        viewTvEdit = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession after one
        // has been handled, so rapid taps do not open the editor repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.editCustomer();
            }
        });
        target.rbRank = Utils.findRequiredViewAsType(source, R.id.rb_rank, "field 'rbRank'", RatingBar.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'call'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextViewTF.class);
        viewTvCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.call();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'msg'");
        target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextViewTF.class);
        viewTvMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.msg();
            }
        });
        target.tvRequirementRehouse = Utils.findRequiredViewAsType(source, R.id.tv_requirement_rehouse, "field 'tvRequirementRehouse'", TextView.class);
        target.llRehouse = Utils.findRequiredViewAsType(source, R.id.ll_rehouse, "field 'llRehouse'", LinearLayout.class);
        target.tvRequirementRent = Utils.findRequiredViewAsType(source, R.id.tv_requirement_rent, "field 'tvRequirementRent'", TextView.class);
        target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
        // Assigned without a type cast because lineRequirement is declared as a plain View.
        target.lineRequirement = Utils.findRequiredView(source, R.id.line_requirement, "field 'lineRequirement'");
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        // The title bar icons are bound only for clicks; the activity holds no fields for them.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'follow'");
        viewIvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.follow();
            }
        });
    }

    @Override public void unbind() {
        CustomerDetailActivity target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any later use of them
        // in the activity would see null.
        target.tvName = null;
        target.tvGender = null;
        target.tvId = null;
        target.tvEdit = null;
        target.rbRank = null;
        target.tvPhoneNumber = null;
        target.tvCall = null;
        target.tvMsg = null;
        target.tvRequirementRehouse = null;
        target.llRehouse = null;
        target.tvRequirementRent = null;
        target.llRent = null;
        target.lineRequirement = null;
        target.tvRemark = null;
        target.tab = null;
        target.pager = null;
        target.llTab = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the target activity.
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewTvCall.setOnClickListener(null);
        viewTvCall = null;
        viewTvMsg.setOnClickListener(null);
        viewTvMsg = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewIvTitleRight.setOnClickListener(null);
        viewIvTitleRight = null;
    }
}
