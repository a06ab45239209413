/*
 * Connects a CarChargerWidget's annotated fields to the views in its inflated layout, and clears
 * them again. The constructor looks up each id in the source view, checks its type and assigns it
 * into the widget's package-private fields. unbind nulls every one of those fields and drops the
 * target. ButterKnife.bind in the widget's initView finds this class by its name and constructs
 * it.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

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

public class CarChargerWidget_ViewBinding implements Unbinder {
  private CarChargerWidget target;

  @UiThread
  public CarChargerWidget_ViewBinding(CarChargerWidget target) {
    // Uses the widget as its own source, because its layout is inflated straight into it.
    this(target, target);
  }

  @UiThread
  public CarChargerWidget_ViewBinding(CarChargerWidget target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type, so a layout change makes binding fail at construction.
    target.mCarChargerStateImage = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_icon_iv, "field 'mCarChargerStateImage'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSettingsTypeTv = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_type_tv, "field 'mSettingsTypeTv'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mCarChargerCurrentPowerImage = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_current_power_icon_iv, "field 'mCarChargerCurrentPowerImage'", ImageView.class);
    target.mCarChargerLast24HImage = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_last_24h_power_icon_iv, "field 'mCarChargerLast24HImage'", ImageView.class);
    target.mCarChargerCurrentPowerText = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_current_power_title_tv, "field 'mCarChargerCurrentPowerText'", TextView.class);
    target.mCarChargerLast24HText = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_last_24h_power_title_tv, "field 'mCarChargerLast24HText'", TextView.class);
    target.mCarChargerCurrentPowerLayout = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_current_power_layout, "field 'mCarChargerCurrentPowerLayout'", LinearLayoutCompat.class);
    target.mCarChargerLast24HLayout = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_last_24h_power_layout, "field 'mCarChargerLast24HLayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarChargerWidget target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields are null, so widget methods that use them must not run after
    // unbind.
    target.mCarChargerStateImage = null;
    target.mTitleTv = null;
    target.mSettingsTypeTv = null;
    target.mPbLoading = null;
    target.mCarChargerCurrentPowerImage = null;
    target.mCarChargerLast24HImage = null;
    target.mCarChargerCurrentPowerText = null;
    target.mCarChargerLast24HText = null;
    target.mCarChargerCurrentPowerLayout = null;
    target.mCarChargerLast24HLayout = null;
  }
}
