/*
 * Fills LoginActivity's view fields from the given root view and hooks one long-click listener in
 * the constructor, then undoes both in unbind. Each binding may be unbound only once.
 */
package com.meldezo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

/**
 * ButterKnife's binding of LoginActivity, in the form its processor writes: the fields, and the
 * long press on the header (debugOnClick).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the header view so unbind can remove the long-click listener it attached; by then the
   * target's flTop has been nulled and can't be used for that.
   */
  private View topView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type; the
    // quoted text names the field in that error.
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.et_uname, "field 'mUsernameEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEdit'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mAgreementBtn = Utils.findRequiredViewAsType(source, R.id.login_tv_serviceagreement, "field 'mAgreementBtn'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.ivLogoText = Utils.findRequiredViewAsType(source, R.id.iv_logo_text, "field 'ivLogoText'", ImageView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    // fl_top feeds both a field and a listener, so it is looked up once as a plain View and then
    // cast, instead of through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.fl_top, "field 'flTop' and method 'debugOnClick'");
    target.flTop = Utils.castView(view, R.id.fl_top, "field 'flTop'", RelativeLayout.class);
    topView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The listener returns whatever debugOnClick returns, so that method decides whether the
        // long press is consumed.
        return target.debugOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a second unbind
    // finds null and throws instead of nulling views twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLogo = null;
    target.mUsernameEdit = null;
    target.mPasswordEdit = null;
    target.mLoginBtn = null;
    target.mAgreementBtn = null;
    target.llUserInfo = null;
    target.ivLogoText = null;
    target.rlUser = null;
    target.flTop = null;

    topView.setOnLongClickListener(null);
    topView = null;
  }
}
