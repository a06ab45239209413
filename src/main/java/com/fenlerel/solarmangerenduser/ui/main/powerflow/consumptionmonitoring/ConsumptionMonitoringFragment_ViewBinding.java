/*
 * ButterKnife binding for the fragment. The constructor looks up each annotated view in the
 * inflated layout, writes it into the fragment's fields and wires the close icon to onCloseClick.
 * unbind reverses this, clearing the fields and the click listener so no views stay referenced.
 * The fragment gets this object from ButterKnife.bind in onCreateView.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ConsumptionMonitoringFragment_ViewBinding implements Unbinder {
  private ConsumptionMonitoringFragment target;

  private View closeIcView;

  @UiThread
  public ConsumptionMonitoringFragment_ViewBinding(final ConsumptionMonitoringFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mFromSpinner = Utils.findRequiredViewAsType(source, R.id.consumption_monitoring_from_spinner, "field 'mFromSpinner'", Spinner.class);
    target.mToSpinner = Utils.findRequiredViewAsType(source, R.id.consumption_monitoring_to_spinner, "field 'mToSpinner'", Spinner.class);
    target.mMonthlyRb = Utils.findRequiredViewAsType(source, R.id.consumption_monitoring_month_rb, "field 'mMonthlyRb'", AppCompatRadioButton.class);
    target.mYearlyRb = Utils.findRequiredViewAsType(source, R.id.consumption_monitoring_years_rb, "field 'mYearlyRb'", AppCompatRadioButton.class);
    target.mSensorsRv = Utils.findRequiredViewAsType(source, R.id.consumption_monitoring_sensors_rv, "field 'mSensorsRv'", RecyclerView.class);
    target.mConsumptionStatisticChart = Utils.findRequiredViewAsType(source, R.id.consumption_monitoring_barchart, "field 'mConsumptionStatisticChart'", ConsumptionStatisticChartWidget.class);
    view = Utils.findRequiredView(source, R.id.consumption_monitoring_close_ic, "method 'onCloseClick'");
    closeIcView = view;
    // The debouncing listener drops further taps until the current click has been handled, so a
    // double tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionMonitoringFragment target = this.target;
    // A second unbind throws instead of running on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromSpinner = null;
    target.mToSpinner = null;
    target.mMonthlyRb = null;
    target.mYearlyRb = null;
    target.mSensorsRv = null;
    target.mConsumptionStatisticChart = null;

    // The listener holds the fragment as target, so it is removed together with the stored view
    // reference.
    closeIcView.setOnClickListener(null);
    closeIcView = null;
  }
}
