/*
 * Butter Knife binding that fills the view fields of BiDirectionalChargerAdapter.ViewHolder from
 * one row view and clears them again. The constructor looks up each field's id in the row, and
 * unbind sets every field back to null. After unbind, the holder's fields are null until it is
 * bound again.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.bidirectionalcharger;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class BiDirectionalChargerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BiDirectionalChargerAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType looks up the id under source and casts the view to the given
   * class. The quoted field name appears in the error raised when the view is missing or of
   * another type.
   */
  public BiDirectionalChargerAdapter$ViewHolder_ViewBinding(
      BiDirectionalChargerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger_device_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSettingsTypeTv = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger_mode_tv, "field 'mSettingsTypeTv'", TextView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger__loading, "field 'mLoadingPb'", ProgressBar.class);
    target.mChargerCurrentPowerLayout = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger_current_power_layout, "field 'mChargerCurrentPowerLayout'", ConstraintLayout.class);
    target.mChargerCurrentPowerText = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger_current_power_tv, "field 'mChargerCurrentPowerText'", TextView.class);
    target.mChargerChargedConsumption = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger_charged_consumption_tv, "field 'mChargerChargedConsumption'", TextView.class);
    target.mChargerDischargedConsumption = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger_discharged_consumption_tv, "field 'mChargerDischargedConsumption'", TextView.class);
    target.mSeekBarContainer = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_seekbar_container, "field 'mSeekBarContainer'", LinearLayout.class);
    target.mSettingsLayout = Utils.findRequiredViewAsType(source, R.id.widget_bi_directional_charger_mode_layout, "field 'mSettingsLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BiDirectionalChargerAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are, so any later call to unbind is refused.
    this.target = null;

    target.mTitleTv = null;
    target.mSettingsTypeTv = null;
    target.mLoadingPb = null;
    target.mChargerCurrentPowerLayout = null;
    target.mChargerCurrentPowerText = null;
    target.mChargerChargedConsumption = null;
    target.mChargerDischargedConsumption = null;
    target.mSeekBarContainer = null;
    target.mSettingsLayout = null;
  }
}
