/*
 * Binds the device-type row's title text view and divider frame onto a view holder by resource id,
 * and clears both on unbind. The constructor throws through findRequiredViewAsType if either id is
 * missing from the row view. Unbind may run only once, because the target is cleared on the first
 * call.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DeviceTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceTypeAdapter.ViewHolder target;

  @UiThread
  public DeviceTypeAdapter$ViewHolder_ViewBinding(DeviceTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.widget_next_title_tv, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.widget_next_btn_line, "field 'line'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.line = null;
  }
}
