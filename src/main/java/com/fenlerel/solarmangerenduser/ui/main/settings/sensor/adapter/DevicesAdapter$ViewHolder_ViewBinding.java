/*
 * Connects the nine view fields of a DevicesAdapter.ViewHolder to the views in one row layout, and
 * releases them again. The constructor looks up each view by id under the given root and writes it
 * straight into the holder's package-visible fields. unbind sets each of those fields back to null
 * and drops the holder reference. One binding object can therefore be unbound only once.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to detect a second call.
   */
  private DevicesAdapter.ViewHolder target;

  @UiThread
  public DevicesAdapter$ViewHolder_ViewBinding(DevicesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class; the quoted field name appears in that error message.
    target.mTvPriority = Utils.findRequiredViewAsType(source, R.id.item_device_priority_tv, "field 'mTvPriority'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_device_name_tv, "field 'mTvName'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.item_device_description_tv, "field 'mTvDescription'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.item_device_value_tv, "field 'mTvValue'", TextView.class);
    target.mCurrentPowerTv = Utils.findRequiredViewAsType(source, R.id.item_device_current_power_tv, "field 'mCurrentPowerTv'", TextView.class);
    target.mTvSignal = Utils.findRequiredViewAsType(source, R.id.item_device_signal_tv, "field 'mTvSignal'", TextView.class);
    target.mTvErrorCode = Utils.findRequiredViewAsType(source, R.id.item_device_error_code_tv, "field 'mTvErrorCode'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.item_device_error_tv, "field 'mTvError'", TextView.class);
    target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.item_device_icon_iv, "field 'mIvDeviceIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly here instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping the row's views alive after unbinding.
    target.mTvPriority = null;
    target.mTvName = null;
    target.mTvDescription = null;
    target.mTvValue = null;
    target.mCurrentPowerTv = null;
    target.mTvSignal = null;
    target.mTvErrorCode = null;
    target.mTvError = null;
    target.mIvDeviceIcon = null;
  }
}
