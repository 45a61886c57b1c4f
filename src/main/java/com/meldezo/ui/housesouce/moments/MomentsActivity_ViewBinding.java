/*
 * Binds MomentsActivity's annotated views: the constructor looks up each required view by id from
 * the source view and stores it in the matching activity field. It also routes clicks on the
 * submit view to onViewClicked through a debouncing listener. unbind clears every field and the
 * submit listener, and it may run only once per binding.
 */
package com.meldezo.ui.housesouce.moments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;

public class MomentsActivity_ViewBinding implements Unbinder {
    private MomentsActivity target;

    private View submitView;

    public MomentsActivity_ViewBinding(final MomentsActivity target, View source) {
        this.target = target;

        View view;
        target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
        target.mRgChooseCode = Utils.findRequiredViewAsType(source, R.id.rg_choose_code, "field 'mRgChooseCode'", RadioGroup.class);
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        // The submit view is found untyped and then cast, because the same instance is kept in
        // submitView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mImAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'mImAvatar'", SimpleDraweeView.class);
        target.mTvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'mTvBrokerName'", TextView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        target.houseCardView = Utils.findRequiredViewAsType(source, R.id.house_card_view, "field 'houseCardView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MomentsActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtDescription = null;
        target.mRgChooseCode = null;
        target.mRvPhoto = null;
        target.mTvSubmit = null;
        target.mImAvatar = null;
        target.mTvBrokerName = null;
        target.tvSelectCount = null;
        target.houseCardView = null;

        // Removing the listener drops its reference to the activity along with the field
        // references cleared above.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
