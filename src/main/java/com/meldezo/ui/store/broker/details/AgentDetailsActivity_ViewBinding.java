/*
 * Connects AgentDetailsActivity to its inflated layout. The constructor looks up each view by id,
 * checks its type and stores it in the matching activity field. It also routes clicks on the call
 * row to onViewClicked. unbind reverses this by clearing those fields and the listener, and it may
 * run only once per binding.
 */
package com.meldezo.ui.store.broker.details;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class AgentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. Nulling it marks the binding as spent.
   */
  private AgentDetailsActivity target;

  /**
   * Held separately so that unbind can remove the click listener from the call row.
   */
  private View llCallTelView;

  public AgentDetailsActivity_ViewBinding(final AgentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout, or has another type, makes the lookup throw, and the
    // quoted text names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", SimpleDraweeView.class);
    target.tvEntiryIntoDate = Utils.findRequiredViewAsType(source, R.id.tv_entiry_into_date, "field 'tvEntiryIntoDate'", TextView.class);
    target.tvBrokerLevel = Utils.findRequiredViewAsType(source, R.id.tv_broker_level, "field 'tvBrokerLevel'", TextView.class);
    target.tvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'tvBrokerName'", TextView.class);
    target.tvStoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreInfo'", TextView.class);
    target.tvDealCount = Utils.findRequiredViewAsType(source, R.id.tv_deal_count, "field 'tvDealCount'", TextView.class);
    target.tvShangquan = Utils.findRequiredViewAsType(source, R.id.tv_shangquan, "field 'tvShangquan'", TextView.class);
    target.tvMainEstate = Utils.findRequiredViewAsType(source, R.id.tv_main_estate, "field 'tvMainEstate'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The call row is first fetched as a plain View, so the same object can be cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_call_tel, "field 'llCallTel' and method 'onViewClicked'");
    target.llCallTel = Utils.castView(view, R.id.ll_call_tel, "field 'llCallTel'", LinearLayout.class);
    llCallTelView = view;
    // The debouncing listener drops clicks that follow each other too closely, so a rapid double
    // tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AgentDetailsActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imAvatar = null;
    target.tvEntiryIntoDate = null;
    target.tvBrokerLevel = null;
    target.tvBrokerName = null;
    target.tvStoreInfo = null;
    target.tvDealCount = null;
    target.tvShangquan = null;
    target.tvMainEstate = null;
    target.tablayout = null;
    target.linearLayout = null;
    target.llCallTel = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    llCallTelView.setOnClickListener(null);
    llCallTelView = null;
  }
}
