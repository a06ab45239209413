/*
 * Connects ForgotPasswordFragment to its inflated layout. The constructor looks up the email field
 * and the two clickable views by id and keeps the clickable views. Their clicks go to
 * onRememberAccountClick and onRequestClick through debouncing listeners, which drop rapid repeat
 * clicks. unbind reverses all of this: it clears the target, the field and both listeners.
 */
package com.fenlerel.solarmangerenduser.ui.login.forgotpassword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View view2131362117;

  private View view2131362118;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the id is missing
    // from the layout.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_password_email_et, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_forgot_password_remember_acc_tv, "method 'onRememberAccountClick'");
    view2131362117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRememberAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_forgot_password_request_btn, "method 'onRequestClick'");
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;

    // Removing the listeners keeps the views from calling back into a fragment whose bindings are
    // cleared.
    view2131362117.setOnClickListener(null);
    view2131362117 = null;
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
  }
}
