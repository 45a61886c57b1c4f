/*
 * Binds SearchAdapter's name and district TextView fields to views found under a given root and
 * clears them on unbind. The first unbind nulls the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.meldezo.ui.store.broker.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class SearchAdapter_ViewBinding implements Unbinder {
  private SearchAdapter target;

  public SearchAdapter_ViewBinding(SearchAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDistrict = null;
  }
}
