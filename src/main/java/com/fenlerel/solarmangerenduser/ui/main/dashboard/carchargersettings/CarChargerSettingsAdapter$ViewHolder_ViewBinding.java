/*
 * Finds the four views of an adapter row by id and assigns them to the row holder, throwing if any
 * required view is missing or has the wrong type. Unbinding clears those fields again.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.fenlerel.solarmangerenduser.R;

public class CarChargerSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarChargerSettingsAdapter.ViewHolder target;

  /**
   * Must finish before the holder uses these fields, since the holder's constructor attaches click
   * listeners to the radio button and the enter button right after binding.
   */
  public CarChargerSettingsAdapter$ViewHolder_ViewBinding(CarChargerSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRbValue = Utils.findRequiredViewAsType(source, R.id.item_car_charger, "field 'mRbValue'", AppCompatRadioButton.class);
    target.mConstantCurrentContainer = Utils.findRequiredViewAsType(source, R.id.item_car_charger_constant_current_container, "field 'mConstantCurrentContainer'", ConstraintLayout.class);
    target.mConstantCurrentEt = Utils.findRequiredViewAsType(source, R.id.item_car_charger_constant_current_et, "field 'mConstantCurrentEt'", TextInputEditText.class);
    target.mEnterBtn = Utils.findRequiredViewAsType(source, R.id.item_car_charger_enter_btn, "field 'mEnterBtn'", Button.class);
  }

  /**
   * A second call throws, because the first call sets target to null. Nulling the view fields
   * drops the holder's references to the row views.
   */
  @Override
  public void unbind() {
    CarChargerSettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbValue = null;
    target.mConstantCurrentContainer = null;
    target.mConstantCurrentEt = null;
    target.mEnterBtn = null;
  }
}
