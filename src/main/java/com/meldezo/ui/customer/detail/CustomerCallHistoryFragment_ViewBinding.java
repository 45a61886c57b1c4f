/*
 * Binds CustomerCallHistoryFragment's single RecyclerView field by id and fails at once if the
 * view is absent or of another class. unbind clears it again, and a second unbind throws
 * IllegalStateException.
 */
package com.meldezo.ui.customer.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class CustomerCallHistoryFragment_ViewBinding implements Unbinder {
  private CustomerCallHistoryFragment target;

  public CustomerCallHistoryFragment_ViewBinding(CustomerCallHistoryFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerCallHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.rvList = null;
  }
}
