/*
 * Connects the fragment's layout to its fields and click handlers, and undoes those connections on
 * unbind. The constructor looks up the list and the empty-state widget, then wires the info icon
 * and the offset text to onInfoClick and the add button to onAddDeviceClick. It keeps each clicked
 * view so that unbind can clear it.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.EmptyDevicesWidget;
import com.fenlerel.solarmangerenduser.utils.EmptyRecyclerView;

public class DevicesFragment_ViewBinding implements Unbinder {
  private DevicesFragment target;

  private View view7f0a0136;

  private View view7f0a0137;

  private View view7f0a0139;

  @UiThread
  public DevicesFragment_ViewBinding(final DevicesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so layout changes must keep these ids and types.
    target.mRvDevices = Utils.findRequiredViewAsType(source, R.id.fragment_devices_rv, "field 'mRvDevices'", EmptyRecyclerView.class);
    target.emptyDevicesWidget = Utils.findRequiredViewAsType(source, R.id.empty_view_widget, "field 'emptyDevicesWidget'", EmptyDevicesWidget.class);
    view = Utils.findRequiredView(source, R.id.fragment_devices_info_iv, "method 'onInfoClick'");
    view7f0a0136 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_devices_offset_tv, "method 'onInfoClick'");
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_end_user_devices_add_device_btn, "method 'onAddDeviceClick'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDeviceClick();
      }
    });
  }

  @Override
  public void unbind() {
    DevicesFragment target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDevices = null;
    target.emptyDevicesWidget = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a0136.setOnClickListener(null);
    view7f0a0136 = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
