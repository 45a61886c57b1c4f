/*
 * Binds DistrictActivity's title and layout fields to views found by id in a source view, and
 * unbind nulls them again. unbind works only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.meldezo.ui.district;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class DistrictActivity_ViewBinding implements Unbinder {
  private DistrictActivity target;

  public DistrictActivity_ViewBinding(DistrictActivity target, View source) {
    this.target = target;

    // The class argument makes the lookup also check the view's type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DistrictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
  }
}
