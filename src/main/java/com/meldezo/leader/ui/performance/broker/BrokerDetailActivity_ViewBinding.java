/*
 * Connects BrokerDetailActivity's bound views and its two click handlers to the activity's layout,
 * and detaches both on unbind. The switch container is looked up once and serves as both the
 * llReqTypeCut field and the onViewClicked target, while the back arrow is only a click target.
 * The clicked views are kept in fields so unbind can remove their listeners.
 */
package com.meldezo.leader.ui.performance.broker;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class BrokerDetailActivity_ViewBinding implements Unbinder {
  private BrokerDetailActivity target;

  private View reqTypeCutView;
  private View backView;

  public BrokerDetailActivity_ViewBinding(BrokerDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvReqTypeName = Utils.findRequiredViewAsType(source, R.id.tv_req_type_name, "field 'tvReqTypeName'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent; castView then checks that the same view is a
    // LinearLayout before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.ll_req_type_cut, "field 'llReqTypeCut' and method 'onViewClicked'");
    target.llReqTypeCut = Utils.castView(view, R.id.ll_req_type_cut, "field 'llReqTypeCut'", LinearLayout.class);
    reqTypeCutView = view;
    // DebouncingOnClickListener ignores clicks arriving before the main thread has run again after
    // the last one, so a fast double tap does not flip reqType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BrokerDetailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.pager = null;
    target.tvReqTypeName = null;
    target.llReqTypeCut = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the views.
    reqTypeCutView.setOnClickListener(null);
    reqTypeCutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
