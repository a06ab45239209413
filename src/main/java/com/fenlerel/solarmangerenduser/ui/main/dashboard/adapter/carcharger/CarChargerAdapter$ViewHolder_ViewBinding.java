/*
 * Connects the views of one car charger row to the fields of CarChargerAdapter.ViewHolder and
 * releases them again. The constructor looks up ten views in the row by resource id and stores
 * each, typed, in the matching holder field. Then unbind clears the same fields and the stored
 * holder, so it can run only once per binding. Any change to the holder's @BindView fields or to
 * the row layout has to be made in both methods.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.carcharger;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class CarChargerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CarChargerAdapter.ViewHolder target;

    /**
     * Utils.findRequiredViewAsType throws an exception naming the quoted field when an id is
     * missing from source or its view has another type, so a layout lacking any of these ids
     * cannot be bound.
     */
    public CarChargerAdapter$ViewHolder_ViewBinding(CarChargerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mCarChargerStateImage = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_icon_iv, "field 'mCarChargerStateImage'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSettingsTypeTv = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_type_tv, "field 'mSettingsTypeTv'", TextView.class);
        target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_loading, "field 'mLoadingPb'", ProgressBar.class);
        target.mCarChargerCurrentPowerImage = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_current_power_icon_iv, "field 'mCarChargerCurrentPowerImage'", ImageView.class);
        target.mCarChargerLast24HImage = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_last_24h_power_icon_iv, "field 'mCarChargerLast24HImage'", ImageView.class);
        target.mCarChargerCurrentPowerText = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_current_power_title_tv, "field 'mCarChargerCurrentPowerText'", TextView.class);
        target.mCarChargerLast24HText = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_last_24h_power_title_tv, "field 'mCarChargerLast24HText'", TextView.class);
        target.mCarChargerCurrentPowerLayout = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_current_power_layout, "field 'mCarChargerCurrentPowerLayout'", LinearLayoutCompat.class);
        target.mCarChargerLast24HLayout = Utils.findRequiredViewAsType(source, R.id.widget_car_charger_last_24h_power_layout, "field 'mCarChargerLast24HLayout'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local and the stored reference is cleared first, so a second
        // unbind call finds null and throws instead of clearing twice.
        CarChargerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarChargerStateImage = null;
        target.mTitleTv = null;
        target.mSettingsTypeTv = null;
        target.mLoadingPb = null;
        target.mCarChargerCurrentPowerImage = null;
        target.mCarChargerLast24HImage = null;
        target.mCarChargerCurrentPowerText = null;
        target.mCarChargerLast24HText = null;
        target.mCarChargerCurrentPowerLayout = null;
        target.mCarChargerLast24HLayout = null;
    }
}
