/*
 * ButterKnife binding for DeviceDynamicSettingsDialog. It is created by ButterKnife.bind in
 * onCreateView before the arguments are read, so the list and title views already exist when
 * initView runs. The constructor finds each view by id and writes it into the dialog's field,
 * failing with an exception naming the field if the view is missing or of another type. unbind()
 * nulls both fields once and throws IllegalStateException if called again.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DeviceDynamicSettingsDialog_ViewBinding implements Unbinder {
  private DeviceDynamicSettingsDialog target;

  @UiThread
  public DeviceDynamicSettingsDialog_ViewBinding(DeviceDynamicSettingsDialog target, View source) {
    this.target = target;

    target.mSettingsRv = Utils.findRequiredViewAsType(source, R.id.dialog_devices_settings_rv, "field 'mSettingsRv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_devices_settings_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDynamicSettingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsRv = null;
    target.mTitleTv = null;
  }
}
