/*
 * Binds a HomeFragment's view fields to views found by id in a source view, and forwards scan and
 * card taps to the fragment through debounced click listeners. The constructor does every lookup
 * and attaches both listeners. unbind() undoes this once: it nulls the fragment fields and
 * detaches the two listeners kept in scanView and cardView. Because target is cleared first, a
 * second unbind() throws IllegalStateException.
 */
package com.meldezo.ui.home;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.view.CircleImageView;

/**
 * 首页主界面
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind() can detach the scan listener without looking the view up again; cardView
   * serves the same role for the card.
   */
  private View scanView;

  private View cardView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.riv_userhead, "field 'mCivHead'", CircleImageView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mTvHouseCountHint = Utils.findRequiredViewAsType(source, R.id.tv_house_count_hint, "field 'mTvHouseCountHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'mScan' and method 'onOnClickListenerScan'");
    target.mScan = Utils.castView(view, R.id.tv_scan, "field 'mScan'", TextView.class);
    scanView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so rapid taps start one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnClickListenerScan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view, "field 'mCardView' and method 'onViewClicked'");
    target.mCardView = Utils.castView(view, R.id.card_view, "field 'mCardView'", CardView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the scan handler, the card handler takes no View argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled before any field is touched, which is what makes a repeated unbind() fail
    // here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHead = null;
    target.mTvAgentName = null;
    target.mTvHouseCountHint = null;
    target.mRecyclerView = null;
    target.mScan = null;
    target.mCardView = null;

    scanView.setOnClickListener(null);
    scanView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
