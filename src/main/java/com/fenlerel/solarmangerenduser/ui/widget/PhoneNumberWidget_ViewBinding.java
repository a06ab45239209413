/*
 * Binds and clears PhoneNumberWidget's flag label and masked input field. The two-argument
 * constructor looks each view up by id under source and casts it, and findRequiredViewAsType
 * throws IllegalStateException when one is missing or wrongly typed. The one-argument form
 * searches the widget itself. After unbind both fields are null, and a second call throws.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class PhoneNumberWidget_ViewBinding implements Unbinder {
  private PhoneNumberWidget target;

  public PhoneNumberWidget_ViewBinding(PhoneNumberWidget target) {
    this(target, target);
  }

  public PhoneNumberWidget_ViewBinding(PhoneNumberWidget target, View source) {
    this.target = target;

    target.flagIv = Utils.findRequiredViewAsType(source, R.id.widget_phone_flag_iv, "field 'flagIv'", TextView.class);
    target.numberInputEt = Utils.findRequiredViewAsType(source, R.id.widget_phone_input_et, "field 'numberInputEt'", MaskedEditText.class);
  }

  @Override
  public void unbind() {
    PhoneNumberWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIv = null;
    target.numberInputEt = null;
  }
}
