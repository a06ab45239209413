/*
 * Connects an AskomaDeviceTemperatureView's annotated fields to views found under a source view,
 * and clears them later. The constructor looks up the embedded boiler, the four-value container,
 * the single label and four numbered labels by id. Each must exist and have the expected type.
 * unbind nulls every bound field and drops the target, so a second unbind call fails.
 */
package com.fenlerel.solarmangerenduser.ui.widget.tempview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class AskomaDeviceTemperatureView_ViewBinding implements Unbinder {
  private AskomaDeviceTemperatureView target;

  public AskomaDeviceTemperatureView_ViewBinding(AskomaDeviceTemperatureView target) {
    // Searches the target itself, which works because initView inflates the layout directly into
    // the custom view.
    this(target, target);
  }

  public AskomaDeviceTemperatureView_ViewBinding(AskomaDeviceTemperatureView target, View source) {
    this.target = target;

    // The view with this id must be an AskomaDeviceBoiler, since the type is checked on lookup.
    target.mBoiler = Utils.findRequiredViewAsType(source, R.id.askoma_device_temperature_view_icon_iv, "field 'mBoiler'", AskomaDeviceBoiler.class);
    target.mFourTemperatureContainer = Utils.findRequiredViewAsType(source, R.id.askoma_device_temperature_view_four_temp_container, "field 'mFourTemperatureContainer'", LinearLayout.class);
    target.mOneTempTv = Utils.findRequiredViewAsType(source, R.id.askoma_device_temperature_view_temperature_tv, "field 'mOneTempTv'", TextView.class);
    // The argument order fixes each label's index, which the four-value loop in
    // handleFourColorsState relies on.
    target.temperaturesTvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.four_temp_container_first_tv, "field 'temperaturesTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.four_temp_container_second_tv, "field 'temperaturesTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.four_temp_container_third_tv, "field 'temperaturesTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.four_temp_container_fourth_tv, "field 'temperaturesTvList'", TextView.class));
  }

  @Override
  public void unbind() {
    AskomaDeviceTemperatureView target = this.target;
    // target is cleared on the first call, so calling again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoiler = null;
    target.mFourTemperatureContainer = null;
    target.mOneTempTv = null;
    target.temperaturesTvList = null;
  }
}
