/*
 * Ties a SolarPredictionFragmentInfo to its inflated view by filling its toolbar field, and later
 * breaks that link.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.WebViewToolbar;

public class SolarPredictionFragmentInfo_ViewBinding implements Unbinder {
  private SolarPredictionFragmentInfo target;

  @UiThread
  public SolarPredictionFragmentInfo_ViewBinding(SolarPredictionFragmentInfo target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or if that view is not a
    // WebViewToolbar.
    target.webViewToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_solar_webview_toolbar, "field 'webViewToolbar'", WebViewToolbar.class);
  }

  @Override
  public void unbind() {
    SolarPredictionFragmentInfo target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewToolbar = null;
  }
}
