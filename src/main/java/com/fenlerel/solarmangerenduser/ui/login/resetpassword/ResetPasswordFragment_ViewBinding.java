/*
 * Connects the reset-password fragment to its inflated layout: the constructor looks up both text
 * views and routes the two clickable views to the fragment's handlers. unbind clears the
 * fragment's fields and removes the listeners, and it may run only once.
 */
package com.fenlerel.solarmangerenduser.ui.login.resetpassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a019e;

  private View view7f0a019a;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both text views.
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_reset_password_description_tv, "field 'mTvDescription'", TextView.class);
    target.mTvCheckSpam = Utils.findRequiredViewAsType(source, R.id.fragment_reset_password_check_email_spam_tv, "field 'mTvCheckSpam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_reset_password_resend_email_tv, "method 'onResendMailClick'");
    view7f0a019e = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendMailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_reset_password_check_back_btn, "method 'onBackBtnClick'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescription = null;
    target.mTvCheckSpam = null;

    view7f0a019e.setOnClickListener(null);
    view7f0a019e = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
