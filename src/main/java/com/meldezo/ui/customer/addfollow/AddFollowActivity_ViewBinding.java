/*
 * Connects AddFollowActivity's text box, counter and submit button to views under the given root.
 * Text changes go to inputContent, submit taps go to submitClick with the tapped view, and
 * back-arrow taps go to clickLeft. Each view that receives a listener is also kept in a field, so
 * unbind can detach exactly what was attached after it clears the activity's fields.
 */
package com.meldezo.ui.customer.addfollow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class AddFollowActivity_ViewBinding implements Unbinder {
  private AddFollowActivity target;

  private View view1;

  /**
   * removeTextChangedListener needs the very instance that was added, so the watcher is kept
   * rather than rebuilt.
   */
  private TextWatcher view2;

  private View view3;

  private View view4;

  public AddFollowActivity_ViewBinding(final AddFollowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_follow_content, "field 'et_follow_content' and method 'inputContent'");
    target.et_follow_content = Utils.castView(view, R.id.et_follow_content, "field 'et_follow_content'", EditText.class);
    view1 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks stay empty
    // because the activity asked only for the TEXT_CHANGED callback.
    view2 = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.inputContent(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2);
    target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so submitClick can disable it and later enable it again.
        target.submitClick(p0);
      }
    });
    // The back arrow has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
  }

  @Override
  public void unbind() {
    AddFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_follow_content = null;
    target.tv_text_count = null;
    target.tv_submit = null;

    ((TextView) view1).removeTextChangedListener(view2);
    // Both references are dropped only after the watcher has been taken off the text box, since
    // removal needs the same instance.
    view2 = null;
    view1 = null;

    view3.setOnClickListener(null);
    view3 = null;

    view4.setOnClickListener(null);
    view4 = null;
  }
}
