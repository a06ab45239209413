/*
 * Wires a SmartPlugAdapter.ViewHolder to its row layout. The constructor fills each view field of
 * the holder from the inflated row, and unbind later drops those references. The holder must not
 * touch its view fields after unbind, because they are then null.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.smartplug;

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

public class SmartPlugAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null so that a second unbind call can be detected.
   */
  private SmartPlugAdapter.ViewHolder target;

  @UiThread
  public SmartPlugAdapter$ViewHolder_ViewBinding(SmartPlugAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_smartplug_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSettingsTypeTv = Utils.findRequiredViewAsType(source, R.id.item_smartplug_type_tv, "field 'mSettingsTypeTv'", TextView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.item_smartplug_loading, "field 'mLoadingPb'", ProgressBar.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.item_smurtplug_icon_iv, "field 'mIconIv'", ImageView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.item_smartplug_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mSmartPlugCurrentPowerImage = Utils.findRequiredViewAsType(source, R.id.item_smartplug_current_power_icon_iv, "field 'mSmartPlugCurrentPowerImage'", ImageView.class);
    target.mSmartPlugLast24HImage = Utils.findRequiredViewAsType(source, R.id.item_smartplug_last_24h_power_icon_iv, "field 'mSmartPlugLast24HImage'", ImageView.class);
    target.mSmartPlugCurrentPowerText = Utils.findRequiredViewAsType(source, R.id.item_smartplug_current_power_title_tv, "field 'mSmartPlugCurrentPowerText'", TextView.class);
    target.mSmartPlugLast24HText = Utils.findRequiredViewAsType(source, R.id.item_smartplug_last_24h_power_title_tv, "field 'mSmartPlugLast24HText'", TextView.class);
    target.mSmartPlugCurrentPowerLayout = Utils.findRequiredViewAsType(source, R.id.item_smartplug_current_power_layout, "field 'mSmartPlugCurrentPowerLayout'", LinearLayoutCompat.class);
    target.mSmartPlugLast24HLayout = Utils.findRequiredViewAsType(source, R.id.item_smartplug_last_24h_power_layout, "field 'mSmartPlugLast24HLayout'", LinearLayoutCompat.class);
  }

  /**
   * Clears every view field that the constructor set, so the holder no longer keeps the row views
   * alive. A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmartPlugAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fires on any repeat call.
    this.target = null;

    target.mTitleTv = null;
    target.mSettingsTypeTv = null;
    target.mLoadingPb = null;
    target.mIconIv = null;
    target.mArrowIv = null;
    target.mSmartPlugCurrentPowerImage = null;
    target.mSmartPlugLast24HImage = null;
    target.mSmartPlugCurrentPowerText = null;
    target.mSmartPlugLast24HText = null;
    target.mSmartPlugCurrentPowerLayout = null;
    target.mSmartPlugLast24HLayout = null;
  }
}
