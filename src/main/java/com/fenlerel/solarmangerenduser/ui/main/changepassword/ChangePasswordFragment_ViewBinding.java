/*
 * Binds the change-password layout's three text fields and two buttons to ChangePasswordFragment
 * fields and clears them again. The constructor finds each view by id under the given root and
 * casts it to the field's type. unbind nulls all five fields and marks the binding as cleared.
 */
package com.fenlerel.solarmangerenduser.ui.main.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup throw with the field named in
    // the message, so the layout needs all five ids with these types.
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_password_old_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_password_new_et, "field 'newPasswordEt'", EditText.class);
    target.confirmationPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_password_confirmation_et, "field 'confirmationPasswordEt'", EditText.class);
    target.forgotPasswordBtn = Utils.findRequiredViewAsType(source, R.id.change_password_forgot_btn, "field 'forgotPasswordBtn'", TextView.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_password_change_btn, "field 'changeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // unbind nulls target on its first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.confirmationPasswordEt = null;
    target.forgotPasswordBtn = null;
    target.changeBtn = null;
  }
}
