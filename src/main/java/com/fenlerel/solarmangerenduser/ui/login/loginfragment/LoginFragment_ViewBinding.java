/*
 * Connects LoginFragment to its inflated layout. The constructor assigns the email and password
 * fields by id and finds three clickable views, for forgot password, demo login and login. Their
 * clicks are routed to onClick, onDemoLoginClick and onLoginClick through debouncing listeners
 * that drop rapid repeat clicks. unbind clears the target, both fields and all three listeners.
 */
package com.fenlerel.solarmangerenduser.ui.login.loginfragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view2131362160;

  private View view2131362158;

  private View view2131362161;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field or method, if its id is missing or the view has
    // the wrong type.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.fragment_login_email_et, "field 'mEtEmail'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_et, "field 'mEtPassword'", EditText.class);
    // The forgot-password view is wired to the fragment method named onClick.
    view = Utils.findRequiredView(source, R.id.fragment_login_forgot_password_tv, "method 'onClick'");
    view2131362160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_login_demo_login_tv, "method 'onDemoLoginClick'");
    view2131362158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemoLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_login_login_btn, "method 'onLoginClick'");
    view2131362161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind a second time throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mEtPassword = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    view2131362160.setOnClickListener(null);
    view2131362160 = null;
    view2131362158.setOnClickListener(null);
    view2131362158 = null;
    view2131362161.setOnClickListener(null);
    view2131362161 = null;
  }
}
