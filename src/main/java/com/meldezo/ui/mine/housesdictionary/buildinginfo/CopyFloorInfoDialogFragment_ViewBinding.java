/*
 * Connects the dialog's inflated view to CopyFloorInfoDialogFragment. The constructor assigns
 * tvTitlee, recyclerview, tvLeft and tvRight from the source view and routes debounced clicks on
 * tv_left and tv_right to onClickLeft and onClickRight. unbind is called by the fragment from
 * onDestroyView and may run only once; it nulls those fields and removes both listeners through
 * the saved click-target views.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class CopyFloorInfoDialogFragment_ViewBinding implements Unbinder {
  private CopyFloorInfoDialogFragment target;

  /**
   * Kept only so unbind can detach the listener after target.tvLeft is nulled; tvRightClickTarget
   * does the same for tv_right.
   */
  private View tvLeftClickTarget;

  private View tvRightClickTarget;

  public CopyFloorInfoDialogFragment_ViewBinding(CopyFloorInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitlee = Utils.findRequiredViewAsType(source, R.id.tv_titlee, "field 'tvTitlee'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClickLeft'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  @Override
  public void unbind() {
    CopyFloorInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlee = null;
    target.recyclerview = null;
    target.tvLeft = null;
    target.tvRight = null;

    tvLeftClickTarget.setOnClickListener(null);
    tvLeftClickTarget = null;
    tvRightClickTarget.setOnClickListener(null);
    tvRightClickTarget = null;
  }
}
