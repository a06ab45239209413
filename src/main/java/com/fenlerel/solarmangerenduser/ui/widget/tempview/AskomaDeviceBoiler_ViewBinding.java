/*
 * Connects an AskomaDeviceBoiler's annotated fields to views found under a source view, and clears
 * them later. The constructor looks up the two containers and the four plate images by id; each
 * must exist and have the expected type. unbind nulls those fields and drops the target, so a
 * second unbind call fails.
 */
package com.fenlerel.solarmangerenduser.ui.widget.tempview;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class AskomaDeviceBoiler_ViewBinding implements Unbinder {
  private AskomaDeviceBoiler target;

  public AskomaDeviceBoiler_ViewBinding(AskomaDeviceBoiler target) {
    // Searches the target itself, for when the layout has been inflated into the custom view.
    this(target, target);
  }

  public AskomaDeviceBoiler_ViewBinding(AskomaDeviceBoiler target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.widget_ad_boiler_container, "field 'mContainer'", ConstraintLayout.class);
    target.mPlatesContainer = Utils.findRequiredViewAsType(source, R.id.widget_ad_boiler_plates_container, "field 'mPlatesContainer'", ConstraintLayout.class);
    // The argument order fixes each plate's index, which setBoilerPlateColor relies on to pair
    // plate i with temperature i.
    target.mBoilerPlates = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.widget_ad_boiler_first_plate, "field 'mBoilerPlates'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.widget_ad_boiler_second_plate, "field 'mBoilerPlates'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.widget_ad_boiler_third_plate, "field 'mBoilerPlates'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.widget_ad_boiler_fourth_plate, "field 'mBoilerPlates'", ImageView.class));
  }

  @Override
  public void unbind() {
    AskomaDeviceBoiler target = this.target;
    // target is cleared on the first call, so calling again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mPlatesContainer = null;
    target.mBoilerPlates = null;
  }
}
