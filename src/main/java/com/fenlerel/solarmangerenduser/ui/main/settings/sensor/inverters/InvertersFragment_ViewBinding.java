/*
 * Connects an InvertersFragment to its inflated layout. The constructor finds the list and the
 * empty-state widget and stores them in the fragment's fields. It also finds the add button and
 * routes its clicks to onAddInverterClick. unbind reverses each of these steps and can run only
 * once.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.EmptyDevicesWidget;
import com.fenlerel.solarmangerenduser.utils.EmptyRecyclerView;

public class InvertersFragment_ViewBinding implements Unbinder {
  private InvertersFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the add button.
   */
  private View view7f0a013a;

  @UiThread
  public InvertersFragment_ViewBinding(final InvertersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails at bind time.
    target.mRvInverters = Utils.findRequiredViewAsType(source, R.id.fragment_inverters_rv, "field 'mRvInverters'", EmptyRecyclerView.class);
    target.emptyDevicesWidget = Utils.findRequiredViewAsType(source, R.id.empty_view_widget, "field 'emptyDevicesWidget'", EmptyDevicesWidget.class);
    view = Utils.findRequiredView(source, R.id.fragment_end_user_inverters_add_device_btn, "method 'onAddInverterClick'");
    view7f0a013a = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onAddInverterClick once.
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
    InvertersFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInverters = null;
    target.emptyDevicesWidget = null;

    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
