/*
 * Binds the single radio button of a DeviceDynamicSettingsAdapter row. The constructor finds the
 * view with id item_car_charger in the row and stores it in rbValue, failing with an exception
 * naming the field if that view is missing or not an AppCompatRadioButton. unbind() clears the
 * field and the target once; calling it again throws IllegalStateException.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DeviceDynamicSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceDynamicSettingsAdapter.ViewHolder target;

  @UiThread
  public DeviceDynamicSettingsAdapter$ViewHolder_ViewBinding(DeviceDynamicSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rbValue = Utils.findRequiredViewAsType(source, R.id.item_car_charger, "field 'rbValue'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDynamicSettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbValue = null;
  }
}
