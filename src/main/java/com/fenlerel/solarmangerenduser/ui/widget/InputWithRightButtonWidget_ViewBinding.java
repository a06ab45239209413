/*
 * Binds and clears InputWithRightButtonWidget's input layout, text field and action button. The
 * two-argument constructor looks each view up by id under source and casts it to its declared
 * type. A missing or wrongly typed view makes findRequiredViewAsType throw IllegalStateException.
 * The one-argument form searches the widget itself.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.solarmangerenduser.R;

public class InputWithRightButtonWidget_ViewBinding implements Unbinder {
  private InputWithRightButtonWidget target;

  public InputWithRightButtonWidget_ViewBinding(InputWithRightButtonWidget target) {
    this(target, target);
  }

  public InputWithRightButtonWidget_ViewBinding(InputWithRightButtonWidget target, View source) {
    this.target = target;

    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputLayout'", TextInputLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'etInput'", EditText.class);
    target.tvButtonAction = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'tvButtonAction'", TextView.class);
  }

  @Override
  public void unbind() {
    InputWithRightButtonWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.inputLayout = null;
    target.etInput = null;
    target.tvButtonAction = null;
  }
}
