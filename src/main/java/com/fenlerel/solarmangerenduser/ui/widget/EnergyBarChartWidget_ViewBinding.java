/*
 * Binds and clears EnergyBarChartWidget's chart field. The two-argument constructor finds the
 * chart by id under source and casts it to BarChart, and the one-argument form searches the widget
 * itself. unbind nulls the stored target and the field, so calling it a second time throws
 * IllegalStateException.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fenlerel.solarmangerenduser.R;

public class EnergyBarChartWidget_ViewBinding implements Unbinder {
  private EnergyBarChartWidget target;

  public EnergyBarChartWidget_ViewBinding(EnergyBarChartWidget target) {
    this(target, target);
  }

  public EnergyBarChartWidget_ViewBinding(EnergyBarChartWidget target, View source) {
    this.target = target;

    target.mBarChartWidget = Utils.findRequiredViewAsType(source, R.id.widget_energy_barchart_barchart, "field 'mBarChartWidget'", BarChart.class);
  }

  @Override
  public void unbind() {
    EnergyBarChartWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChartWidget = null;
  }
}
