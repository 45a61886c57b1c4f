/*
 * Finds the search screen's views in the given root and assigns them to the activity's fields. It
 * also routes clicks on the type selector to onViewClicked. unbind clears the fields and removes
 * that click listener.
 */
package com.meldezo.ui.store.broker.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.view.TextViewTF;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View typeSelectorView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tfBack = Utils.findRequiredViewAsType(source, R.id.tf_back, "field 'tfBack'", TextViewTF.class);
    // Found without a type check first, because the same view serves as both a field and a click
    // target; castView then checks it as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_type_selector, "field 'tvTypeSelector' and method 'onViewClicked'");
    target.tvTypeSelector = Utils.castView(view, R.id.tv_type_selector, "field 'tvTypeSelector'", TextView.class);
    typeSelectorView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tfClose = Utils.findRequiredViewAsType(source, R.id.tf_close, "field 'tfClose'", TextViewTF.class);
    target.llSearchFrame = Utils.findRequiredViewAsType(source, R.id.ll_search_frame, "field 'llSearchFrame'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfBack = null;
    target.tvTypeSelector = null;
    target.etSearch = null;
    target.tfClose = null;
    target.llSearchFrame = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;

    // Removing the listener stops later clicks from reaching the activity, whose fields are now
    // null.
    typeSelectorView.setOnClickListener(null);
    typeSelectorView = null;
  }
}
