/*
 * Connects a SwitchesAdapter.ViewHolder to its row layout. The constructor fills the holder's view
 * fields from the inflated row, and unbind drops them again. After unbind the holder must not use
 * those fields.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SwitchesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. unbind sets it to null so that a repeat call can be detected.
   */
  private SwitchesAdapter.ViewHolder target;

  @UiThread
  public SwitchesAdapter$ViewHolder_ViewBinding(SwitchesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_switch_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSettingsTypeTv = Utils.findRequiredViewAsType(source, R.id.item_switch_type_tv, "field 'mSettingsTypeTv'", TextView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.item_switch_loading, "field 'mLoadingPb'", ProgressBar.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.item_switch_icon_iv, "field 'mIconIv'", ImageView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.item_switch_type_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mSwitchCurrentPowerImage = Utils.findRequiredViewAsType(source, R.id.item_switch_current_power_icon_iv, "field 'mSwitchCurrentPowerImage'", ImageView.class);
    target.mSwitchCurrentPowerText = Utils.findRequiredViewAsType(source, R.id.item_switch_current_power_title_tv, "field 'mSwitchCurrentPowerText'", TextView.class);
    target.mSwitchLast24HText = Utils.findRequiredViewAsType(source, R.id.item_switch_last_24h_power_title_tv, "field 'mSwitchLast24HText'", TextView.class);
    target.mSwitchCurrentPowerLayout = Utils.findRequiredViewAsType(source, R.id.item_switch_current_power_layout, "field 'mSwitchCurrentPowerLayout'", LinearLayoutCompat.class);
  }

  /**
   * Sets to null every field that the constructor assigned. A second call throws
   * IllegalStateException because target is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SwitchesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSettingsTypeTv = null;
    target.mLoadingPb = null;
    target.mIconIv = null;
    target.mArrowIv = null;
    target.mSwitchCurrentPowerImage = null;
    target.mSwitchCurrentPowerText = null;
    target.mSwitchLast24HText = null;
    target.mSwitchCurrentPowerLayout = null;
  }
}
