/*
 * Binds the name and value TextViews of one heat-pump row into a HeatPumpFieldsAdapter.ViewHolder
 * by view id. On unbind it clears both fields and drops the holder; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.fenlerel.solarmangerenduser.ui.widget.heatpump;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class HeatPumpFieldsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeatPumpFieldsAdapter.ViewHolder target;

  public HeatPumpFieldsAdapter$ViewHolder_ViewBinding(HeatPumpFieldsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout; a missing one makes this lookup fail.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.item_item_heat_pump_field_name_tv, "field 'mNameTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.item_item_heat_pump_field_value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HeatPumpFieldsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mValueTv = null;
  }
}
