/*
 * Connects the widget's chart field to the view with the chart ID under a source view, and clears
 * that field on unbind. With the one-argument constructor, the widget itself is used as the search
 * root.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fenlerel.solarmangerenduser.R;

public class ConsumptionStatisticChartWidget_ViewBinding implements Unbinder {
  private ConsumptionStatisticChartWidget target;

  @UiThread
  public ConsumptionStatisticChartWidget_ViewBinding(ConsumptionStatisticChartWidget target) {
    this(target, target);
  }

  @UiThread
  public ConsumptionStatisticChartWidget_ViewBinding(ConsumptionStatisticChartWidget target,
      View source) {
    this.target = target;

    // This throws if the source has no view with this ID or if that view is not a BarChart.
    target.mStatisticChart = Utils.findRequiredViewAsType(source, R.id.consumption_statistic_barchart, "field 'mStatisticChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionStatisticChartWidget target = this.target;
    // Unbind works only once, because the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatisticChart = null;
  }
}
