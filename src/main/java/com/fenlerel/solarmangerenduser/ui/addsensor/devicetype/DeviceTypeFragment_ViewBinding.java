/*
 * Binds the device-type list view into DeviceTypeFragment: the constructor looks it up by id and
 * fails if it is missing or of another type, and unbind clears it once, throwing
 * IllegalStateException on a second call.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.devicetype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DeviceTypeFragment_ViewBinding implements Unbinder {
  private DeviceTypeFragment target;

  public DeviceTypeFragment_ViewBinding(DeviceTypeFragment target, View source) {
    this.target = target;

    target.rvDeviceTypes = Utils.findRequiredViewAsType(source, R.id.fragment_device_type_device_types_rv, "field 'rvDeviceTypes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceTypes = null;
  }
}
