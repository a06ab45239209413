/*
 * Looks up a RecyclerView and a title TextView by id in the source view and stores them in a
 * DeviceSettingsDialog, then clears both fields in unbind. unbind works only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DeviceSettingsDialog_ViewBinding implements Unbinder {
  private DeviceSettingsDialog target;

  public DeviceSettingsDialog_ViewBinding(DeviceSettingsDialog target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message when the id is missing or the view is
    // of another type.
    target.mRvCarChargerSettings = Utils.findRequiredViewAsType(source, R.id.dialog_devices_settings_rv, "field 'mRvCarChargerSettings'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_devices_settings_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceSettingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCarChargerSettings = null;
    target.mTitleTv = null;
  }
}
