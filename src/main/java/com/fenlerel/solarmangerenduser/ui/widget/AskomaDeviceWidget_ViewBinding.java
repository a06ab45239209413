/*
 * Connects the three views of an AskomaDeviceWidget to its fields and sets no click handling. The
 * views are looked up inside the widget itself or inside a given source view, and a missing id or
 * wrong view type throws during construction. unbind sets the fields to null and may run only
 * once.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.tempview.AskomaDeviceTemperatureView;

public class AskomaDeviceWidget_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private AskomaDeviceWidget target;

  @UiThread
  public AskomaDeviceWidget_ViewBinding(AskomaDeviceWidget target) {
    this(target, target);
  }

  @UiThread
  public AskomaDeviceWidget_ViewBinding(AskomaDeviceWidget target, View source) {
    this.target = target;

    target.mPower = Utils.findRequiredViewAsType(source, R.id.widget_askoma_device_power_tv, "field 'mPower'", TextView.class);
    // The view behind this id must be an AskomaDeviceTemperatureView, or the typed lookup throws.
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.widget_askoma_device_temperature_tv, "field 'mTemperature'", AskomaDeviceTemperatureView.class);
    target.last24HConsumption = Utils.findRequiredViewAsType(source, R.id.widget_askoma_device_last_24h_energy_tv, "field 'last24HConsumption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskomaDeviceWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws at the check above.
    this.target = null;

    target.mPower = null;
    target.mTemperature = null;
    target.last24HConsumption = null;
  }
}
