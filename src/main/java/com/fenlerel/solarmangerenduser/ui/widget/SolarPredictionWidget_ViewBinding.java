/*
 * Connects a SolarPredictionWidget to its inflated views. The constructor looks up nine views by
 * resource id under a source view and stores them in the widget's fields, and unbind clears those
 * same fields again. The constructors are marked for the UI thread, and unbind can succeed only
 * once per binding object.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SolarPredictionWidget_ViewBinding implements Unbinder {
  private SolarPredictionWidget target;

  @UiThread
  public SolarPredictionWidget_ViewBinding(SolarPredictionWidget target) {
    // The widget serves as its own root view here, so every id is searched for within the widget
    // itself.
    this(target, target);
  }

  @UiThread
  public SolarPredictionWidget_ViewBinding(SolarPredictionWidget target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field description appears in the message. So a layout missing any of
    // these ids breaks construction rather than leaving a null field.
    target.predictionInfo = Utils.findRequiredViewAsType(source, R.id.prediction_info, "field 'predictionInfo'", ConstraintLayout.class);
    target.titleTodayTv = Utils.findRequiredViewAsType(source, R.id.prediction_day_first_tv, "field 'titleTodayTv'", TextView.class);
    target.valueTodayTv = Utils.findRequiredViewAsType(source, R.id.prediction_values_first_tv, "field 'valueTodayTv'", TextView.class);
    target.washingMachineValueToday = Utils.findRequiredViewAsType(source, R.id.firstValueX, "field 'washingMachineValueToday'", TextView.class);
    target.carValueToday = Utils.findRequiredViewAsType(source, R.id.firstValueKm, "field 'carValueToday'", TextView.class);
    target.titleTomorrow = Utils.findRequiredViewAsType(source, R.id.prediction_day_second_tv, "field 'titleTomorrow'", TextView.class);
    target.valueTomorrowTv = Utils.findRequiredViewAsType(source, R.id.prediction_values_second_tv, "field 'valueTomorrowTv'", TextView.class);
    target.washingMachineValueTomorrow = Utils.findRequiredViewAsType(source, R.id.secondValueX, "field 'washingMachineValueTomorrow'", TextView.class);
    target.carValueTomorrow = Utils.findRequiredViewAsType(source, R.id.secondValueKm, "field 'carValueTomorrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolarPredictionWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind find null and throw instead of running again.
    this.target = null;

    target.predictionInfo = null;
    target.titleTodayTv = null;
    target.valueTodayTv = null;
    target.washingMachineValueToday = null;
    target.carValueToday = null;
    target.titleTomorrow = null;
    target.valueTomorrowTv = null;
    target.washingMachineValueTomorrow = null;
    target.carValueTomorrow = null;
  }
}
