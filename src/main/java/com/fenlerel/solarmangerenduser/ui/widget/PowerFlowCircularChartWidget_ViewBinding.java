/*
 * Fills each view field of a PowerFlowCircularChartWidget by finding its id under a source view
 * and casting it to the field's type, and nulls those fields again in unbind. The single-argument
 * constructor searches the widget itself, which is where the widget inflates its layout.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.fenlerel.solarmangerenduser.R;

public class PowerFlowCircularChartWidget_ViewBinding implements Unbinder {
  /**
   * Widget being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PowerFlowCircularChartWidget target;

  @UiThread
  public PowerFlowCircularChartWidget_ViewBinding(PowerFlowCircularChartWidget target) {
    // Uses the widget as the search root.
    this(target, target);
  }

  @UiThread
  public PowerFlowCircularChartWidget_ViewBinding(PowerFlowCircularChartWidget target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if no view with the id exists under source or if the
    // view is not of the given class, and the quoted field name is part of that error; the fields
    // are filled in this order, so a failure leaves the earlier ones already set.
    target.mPieChartPowerFlow = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_piechart, "field 'mPieChartPowerFlow'", PieChart.class);
    target.mDaSolarHome = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_solar_home_arrow, "field 'mDaSolarHome'", DotArrowView.class);
    target.mDaSolarElectric = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_solar_electric_arrow, "field 'mDaSolarElectric'", DotArrowView.class);
    target.mDaBatteryHome = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_battery_home_arrow, "field 'mDaBatteryHome'", DotArrowView.class);
    target.mDaElectricHome = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_electric_home_arrow, "field 'mDaElectricHome'", DotArrowView.class);
    target.mDaSolarBattery = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_sollar_battery_arrow, "field 'mDaSolarBattery'", DotArrowView.class);
    target.mIvBattery = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_battery_iv, "field 'mIvBattery'", ImageView.class);
    target.mClDataContainer = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_data_container, "field 'mClDataContainer'", ConstraintLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.widget_power_flow_circularchart_loading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerFlowCircularChartWidget target = this.target;
    // The target is cleared before the fields are nulled, so calling unbind twice throws
    // IllegalStateException instead of running again; after unbind any widget method that touches
    // these views throws NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChartPowerFlow = null;
    target.mDaSolarHome = null;
    target.mDaSolarElectric = null;
    target.mDaBatteryHome = null;
    target.mDaElectricHome = null;
    target.mDaSolarBattery = null;
    target.mIvBattery = null;
    target.mClDataContainer = null;
    target.mTvEmpty = null;
    target.mPbLoading = null;
  }
}
