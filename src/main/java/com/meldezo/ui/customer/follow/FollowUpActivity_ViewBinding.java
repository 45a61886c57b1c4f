/*
 * Connects FollowUpActivity's bound fields and click handlers to views inside a source view. The
 * constructor looks up the list, swipe layout and title by id and puts debounced click listeners
 * on the two title icons, which forward to clickLeft and clickRight. unbind nulls those fields,
 * detaches both listeners and works only once; a second call throws IllegalStateException.
 */
package com.meldezo.ui.customer.follow;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class FollowUpActivity_ViewBinding implements Unbinder {
  private FollowUpActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  public FollowUpActivity_ViewBinding(final FollowUpActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    // findRequiredView throws if the id is absent from the source view; the description string
    // names the bound method in that message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'clickRight'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvTitle = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
