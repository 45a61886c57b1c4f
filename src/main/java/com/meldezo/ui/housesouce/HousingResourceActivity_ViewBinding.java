/*
 * Binds the activity's title field to the TitleView with id R.id.title and nulls it on unbind(). A
 * second unbind() throws IllegalStateException because target is cleared first.
 */
package com.meldezo.ui.housesouce;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class HousingResourceActivity_ViewBinding implements Unbinder {
  private HousingResourceActivity target;

  public HousingResourceActivity_ViewBinding(HousingResourceActivity target, View source) {
    this.target = target;

    // This is a required lookup and fails if the content view has no R.id.title.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    HousingResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
