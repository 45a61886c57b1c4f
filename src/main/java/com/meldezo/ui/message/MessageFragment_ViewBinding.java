/*
 * Binds nine MessageFragment fields from the fragment's view tree and sets all nine back to null
 * on unbind. Three fields are fetched with a type check: the RecyclerView and two TextViews. The
 * other six are fetched as plain Views.
 */
package com.meldezo.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView checks only that the id exists, not the view's type, so this and the next
    // five lookups do no type check.
    target.mRlUserMessage = Utils.findRequiredView(source, R.id.rl_user_message, "field 'mRlUserMessage'");
    target.mRlSystemMessage = Utils.findRequiredView(source, R.id.rl_system_message, "field 'mRlSystemMessage'");
    target.mVUserUnreadTag = Utils.findRequiredView(source, R.id.v_user_unread_tag, "field 'mVUserUnreadTag'");
    target.mVSysUnreadTag = Utils.findRequiredView(source, R.id.v_sys_unread_tag, "field 'mVSysUnreadTag'");
    target.mTvSysBottomLine = Utils.findRequiredView(source, R.id.tv_sys_bottom_line, "field 'mTvSysBottomLine'");
    target.mTvUserBottomLine = Utils.findRequiredView(source, R.id.tv_user_bottom_line, "field 'mTvUserBottomLine'");
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    target.mTvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'mTvSys'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind call is caught by the check
    // above.
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the fragment keeps no
    // references into its destroyed view tree.
    target.mRecyclerView = null;
    target.mRlUserMessage = null;
    target.mRlSystemMessage = null;
    target.mVUserUnreadTag = null;
    target.mVSysUnreadTag = null;
    target.mTvSysBottomLine = null;
    target.mTvUserBottomLine = null;
    target.mTvChat = null;
    target.mTvSys = null;
  }
}
