/*
 * Binds and clears the ten view fields of HeatPumpWidget. The two-argument constructor looks each
 * field up by id under source and casts it to its declared type. findRequiredViewAsType throws
 * IllegalStateException when an id is missing or the view has another type, so the layout must
 * contain all ten views. The one-argument form uses the widget itself as source. unbind nulls the
 * stored target before the fields, so calling it a second time throws instead of repeating the
 * work.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class HeatPumpWidget_ViewBinding implements Unbinder {
  private HeatPumpWidget target;

  public HeatPumpWidget_ViewBinding(HeatPumpWidget target) {
    this(target, target);
  }

  public HeatPumpWidget_ViewBinding(HeatPumpWidget target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.widget_heat_pump_title_tv, "field 'mTitleTv'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.widget_heat_pump_type_tv, "field 'mStateTv'", TextView.class);
    target.mStateIndicatorIv = Utils.findRequiredViewAsType(source, R.id.widget_heat_pump_state_indicator_iv, "field 'mStateIndicatorIv'", ImageView.class);
    // The view with id divider must be a LinearLayout, or the type check throws.
    target.mDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'mDivider'", LinearLayout.class);
    target.mFieldsRv = Utils.findRequiredViewAsType(source, R.id.widget_heat_pump_fields_rv, "field 'mFieldsRv'", RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.widget_heat_pump_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.widget_heat_pump_arrow_iv, "field 'mArrowIv'", ImageView.class);
    // Both reorderState and widget must be ConstraintLayouts, matching the fields the widget uses
    // for reorder mode.
    target.reorderState = Utils.findRequiredViewAsType(source, R.id.heatpump_reorder_state_layout, "field 'reorderState'", ConstraintLayout.class);
    target.widget = Utils.findRequiredViewAsType(source, R.id.heatpump_widget_layout, "field 'widget'", ConstraintLayout.class);
    target.isWidgetVisible = Utils.findRequiredViewAsType(source, R.id.visibility_cb, "field 'isWidgetVisible'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HeatPumpWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a later call hit the "already cleared" check.
    this.target = null;

    target.mTitleTv = null;
    target.mStateTv = null;
    target.mStateIndicatorIv = null;
    target.mDivider = null;
    target.mFieldsRv = null;
    target.mPbLoading = null;
    target.mArrowIv = null;
    target.reorderState = null;
    target.widget = null;
    target.isWidgetVisible = null;
  }
}
