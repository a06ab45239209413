/*
 * Finds AddDeviceActivity's container and toolbar by id and clears them on unbind, building on the
 * base activity binding for inherited fields.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_ViewBinding;
import com.fenlerel.solarmangerenduser.ui.toolbar.AddDevicesToolbar;

public class AddDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDeviceActivity target;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both ids.
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_add_device_container, "field 'container'", FrameLayout.class);
    target.addDevicesToolbar = Utils.findRequiredViewAsType(source, R.id.activity_add_device_toolbar, "field 'addDevicesToolbar'", AddDevicesToolbar.class);
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    // Because target is set to null below, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.addDevicesToolbar = null;

    super.unbind();
  }
}
