/*
 * Connects a SmartMetersFragment to its inflated layout. The constructor finds the list, the
 * empty-state widget and the floating add button and stores each in the fragment. It sends the
 * button's clicks to onAddInverterClick. unbind clears each field and the listener, and a second
 * call throws.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.EmptyDevicesWidget;
import com.fenlerel.solarmangerenduser.utils.EmptyRecyclerView;

public class SmartMetersFragment_ViewBinding implements Unbinder {
  private SmartMetersFragment target;

  /**
   * Kept so that unbind can remove the listener from the add button after the field is cleared.
   */
  private View view7f0a01a5;

  @UiThread
  public SmartMetersFragment_ViewBinding(final SmartMetersFragment target, View source) {
    this.target = target;

    View view;
    target.mRvSmartMeters = Utils.findRequiredViewAsType(source, R.id.fragment_smart_meter_rv, "field 'mRvSmartMeters'", EmptyRecyclerView.class);
    target.emptyDevicesWidget = Utils.findRequiredViewAsType(source, R.id.empty_view_widget, "field 'emptyDevicesWidget'", EmptyDevicesWidget.class);
    // The button is looked up once and used twice. castView checks that it is a
    // FloatingActionButton before storing it in the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.fragment_smart_meter_add_device_btn, "field 'addSmartMeterBtn' and method 'onAddInverterClick'");
    target.addSmartMeterBtn = Utils.castView(view, R.id.fragment_smart_meter_add_device_btn, "field 'addSmartMeterBtn'", FloatingActionButton.class);
    view7f0a01a5 = view;
    // DebouncingOnClickListener ignores clicks in quick succession, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddInverterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartMetersFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSmartMeters = null;
    target.emptyDevicesWidget = null;
    target.addSmartMeterBtn = null;

    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
  }
}
