/*
 * Finds the fragment's toolbar, list and logo views by id in the inflated layout and assigns them
 * to the fragment; a missing or wrongly typed view throws. Unbinding clears the three fields
 * again.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.SettingsToolbar;

public class CarChargerSettingsFragment_ViewBinding implements Unbinder {
  private CarChargerSettingsFragment target;

  public CarChargerSettingsFragment_ViewBinding(CarChargerSettingsFragment target, View source) {
    this.target = target;

    target.mSettingsToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_car_charger_settings_toolbar, "field 'mSettingsToolbar'", SettingsToolbar.class);
    target.mRvCarChargerSettings = Utils.findRequiredViewAsType(source, R.id.dialog_devices_settings_rv, "field 'mRvCarChargerSettings'", RecyclerView.class);
    target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.fragment_car_charger_settings_company_logo_iv, "field 'mIvCompanyLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarChargerSettingsFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null. After that call the
    // fragment no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsToolbar = null;
    target.mRvCarChargerSettings = null;
    target.mIvCompanyLogo = null;
  }
}
