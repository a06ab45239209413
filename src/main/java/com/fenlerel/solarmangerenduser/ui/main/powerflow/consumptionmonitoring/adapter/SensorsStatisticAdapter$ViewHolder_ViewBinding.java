/*
 * Finds the title text, the color circle and the consumption text inside one row view by ID and
 * stores them in the given holder. unbind nulls all three again.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.CircleView;

public class SensorsStatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SensorsStatisticAdapter.ViewHolder target;

  @UiThread
  public SensorsStatisticAdapter$ViewHolder_ViewBinding(SensorsStatisticAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, so the row layout must
    // contain all three IDs with these types.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_power_tag_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCircle = Utils.findRequiredViewAsType(source, R.id.item_power_tag_color_cv, "field 'mCircle'", CircleView.class);
    target.mConsumptionTv = Utils.findRequiredViewAsType(source, R.id.item_power_tag_consumption_tv, "field 'mConsumptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorsStatisticAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCircle = null;
    target.mConsumptionTv = null;
  }
}
