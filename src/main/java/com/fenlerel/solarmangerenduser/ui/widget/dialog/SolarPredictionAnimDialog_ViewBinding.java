/*
 * Finds the animation ImageView by id in the source view, assigns it to the dialog's animationIv
 * field, and sets that field back to null on unbind.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SolarPredictionAnimDialog_ViewBinding implements Unbinder {
  private SolarPredictionAnimDialog target;

  public SolarPredictionAnimDialog_ViewBinding(SolarPredictionAnimDialog target, View source) {
    this.target = target;

    target.animationIv = Utils.findRequiredViewAsType(source, R.id.fragment_solar_webview_animation, "field 'animationIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SolarPredictionAnimDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field makes a repeated unbind fail at the check above
    // instead of touching the dialog again.
    this.target = null;

    target.animationIv = null;
  }
}
