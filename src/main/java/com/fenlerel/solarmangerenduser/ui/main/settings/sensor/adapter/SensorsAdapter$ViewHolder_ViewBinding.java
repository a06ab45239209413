/*
 * Connects the six TextView fields of a SensorsAdapter.ViewHolder to the views in the sensor row
 * layout by id, and releases them again. The constructor writes each looked-up view into the
 * holder. unbind sets each field to null and drops the holder, so one binding can be unbound only
 * once.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SensorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SensorsAdapter.ViewHolder target;

  @UiThread
  public SensorsAdapter$ViewHolder_ViewBinding(SensorsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TextView; the quoted field
    // name appears in that message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_sensor_name_tv, "field 'mTvName'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.item_sensor_description_tv, "field 'mTvDescription'", TextView.class);
    target.mTvErrorCode = Utils.findRequiredViewAsType(source, R.id.item_sensor_error_code_tv, "field 'mTvErrorCode'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.item_sensor_error_tv, "field 'mTvError'", TextView.class);
    target.mTvSignal = Utils.findRequiredViewAsType(source, R.id.item_sensor_signal_tv, "field 'mTvSignal'", TextView.class);
    target.mCurrentPowerTv = Utils.findRequiredViewAsType(source, R.id.item_sensor_current_power_tv, "field 'mCurrentPowerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorsAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDescription = null;
    target.mTvErrorCode = null;
    target.mTvError = null;
    target.mTvSignal = null;
    target.mCurrentPowerTv = null;
  }
}
