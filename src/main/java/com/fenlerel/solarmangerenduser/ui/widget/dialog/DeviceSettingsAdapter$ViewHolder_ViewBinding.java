/*
 * Binds the radio button of a DeviceSettingsAdapter row. The constructor takes the view with id
 * item_car_charger from the row into rbValue, failing with an exception that names the field when
 * that view is missing or not an AppCompatRadioButton. unbind() clears the field and its target; a
 * second call throws IllegalStateException.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DeviceSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceSettingsAdapter.ViewHolder target;

  @UiThread
  public DeviceSettingsAdapter$ViewHolder_ViewBinding(DeviceSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rbValue = Utils.findRequiredViewAsType(source, R.id.item_car_charger, "field 'rbValue'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbValue = null;
  }
}
