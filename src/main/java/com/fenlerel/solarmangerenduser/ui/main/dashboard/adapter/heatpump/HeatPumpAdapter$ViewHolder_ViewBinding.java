/*
 * Wires a HeatPumpAdapter row holder to its layout. The constructor looks up the heat pump widget
 * by id and stores it in the holder, failing if the view is missing or of another type. unbind
 * clears that reference, and a second call to unbind throws IllegalStateException.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.HeatPumpWidget;

public class HeatPumpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeatPumpAdapter.ViewHolder target;

  public HeatPumpAdapter$ViewHolder_ViewBinding(
      HeatPumpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHeatPumpWidget =
        Utils.findRequiredViewAsType(
            source, R.id.item_heat_pump_widget, "field 'mHeatPumpWidget'", HeatPumpWidget.class);
  }

  @Override
  public void unbind() {
    HeatPumpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeatPumpWidget = null;
  }
}
