/*
 * Assigns every view field of a SmartPlugWidget by finding its id under a source view and casting
 * it to the declared type, and nulls the same fields in unbind. The single-argument constructor
 * searches the widget itself, which matches initView inflating the card layout into the widget.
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

public class SmartPlugWidget_ViewBinding implements Unbinder {
  /**
   * Widget being bound; unbind sets it to null, so a second unbind can be detected.
   */
  private SmartPlugWidget target;

  @UiThread
  public SmartPlugWidget_ViewBinding(SmartPlugWidget target) {
    // The widget acts as its own search root.
    this(target, target);
  }

  @UiThread
  public SmartPlugWidget_ViewBinding(SmartPlugWidget target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing under source or the view is of
    // another class, and the quoted field name identifies the field in that error. Fields are
    // filled in this order, so a failure part way leaves the earlier ones set and the later ones
    // null.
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
    // The reorder layout, the card layout and the visibility checkbox used by showReorderState are
    // bound the same way as the display views above.
    target.reorderState = Utils.findRequiredViewAsType(source, R.id.smart_plug_reorder_state_layout, "field 'reorderState'", ConstraintLayout.class);
    target.widget = Utils.findRequiredViewAsType(source, R.id.smart_plug_widget_layout, "field 'widget'", ConstraintLayout.class);
    target.isWidgetVisible = Utils.findRequiredViewAsType(source, R.id.visibility_cb, "field 'isWidgetVisible'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPlugWidget target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind throw
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field is null, so setData, showReorderState or the loading
    // toggles would throw NullPointerException if called on the widget.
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
    target.reorderState = null;
    target.widget = null;
    target.isWidgetVisible = null;
  }
}
