/*
 * Attaches a SwitcherWidget to the views it inflates from item_switches. The constructor resolves
 * twelve views by resource id under the source view and assigns them to the widget's fields, and
 * unbind sets all of them back to null. The binding holds its target only until unbind, which
 * throws if called a second time.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SwitcherWidget_ViewBinding implements Unbinder {
  private SwitcherWidget target;

  @UiThread
  public SwitcherWidget_ViewBinding(SwitcherWidget target) {
    // Uses the widget as its own root view. ButterKnife.bind(this, view) in initView reaches the
    // two-argument form instead, passing the inflated view as source.
    this(target, target);
  }

  @UiThread
  public SwitcherWidget_ViewBinding(SwitcherWidget target, View source) {
    this.target = target;

    // Any id missing from source, or whose view is not the requested class, makes the lookup throw
    // with the quoted field name in its message. So the layout must contain all twelve ids.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_switch_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSettingsTypeTv = Utils.findRequiredViewAsType(source, R.id.item_switch_type_tv, "field 'mSettingsTypeTv'", TextView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.item_switch_loading, "field 'mLoadingPb'", ProgressBar.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.item_switch_icon_iv, "field 'mIconIv'", ImageView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.item_switch_type_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.reorderState = Utils.findRequiredViewAsType(source, R.id.switch_reorder_state_layout, "field 'reorderState'", ConstraintLayout.class);
    target.widget = Utils.findRequiredViewAsType(source, R.id.switch_widget_layout, "field 'widget'", ConstraintLayout.class);
    target.isWidgetVisible = Utils.findRequiredViewAsType(source, R.id.visibility_cb, "field 'isWidgetVisible'", CheckBox.class);
    target.mSwitchCurrentPowerImage = Utils.findRequiredViewAsType(source, R.id.item_switch_current_power_icon_iv, "field 'mSwitchCurrentPowerImage'", ImageView.class);
    target.mSwitchCurrentPowerText = Utils.findRequiredViewAsType(source, R.id.item_switch_current_power_title_tv, "field 'mSwitchCurrentPowerText'", TextView.class);
    target.mSwitchLast24HText = Utils.findRequiredViewAsType(source, R.id.item_switch_last_24h_power_title_tv, "field 'mSwitchLast24HText'", TextView.class);
    target.mSwitchCurrentPowerLayout = Utils.findRequiredViewAsType(source, R.id.item_switch_current_power_layout, "field 'mSwitchCurrentPowerLayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitcherWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind finds null and throws instead of
    // running twice.
    this.target = null;

    // Dropping these references lets the views be reclaimed while the widget object itself is
    // still held.
    target.mTitleTv = null;
    target.mSettingsTypeTv = null;
    target.mLoadingPb = null;
    target.mIconIv = null;
    target.mArrowIv = null;
    target.reorderState = null;
    target.widget = null;
    target.isWidgetVisible = null;
    target.mSwitchCurrentPowerImage = null;
    target.mSwitchCurrentPowerText = null;
    target.mSwitchLast24HText = null;
    target.mSwitchCurrentPowerLayout = null;
  }
}
