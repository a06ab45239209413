/*
 * Ties a SolarWebViewFragment to its inflated view. It fills the container, toolbar and close icon
 * fields and routes clicks on the close icon to onClose; unbind undoes all of this.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.WebViewToolbar;

public class SolarWebViewFragment_ViewBinding implements Unbinder {
  private SolarWebViewFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View closeIvView;

  @UiThread
  public SolarWebViewFragment_ViewBinding(final SolarWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_solar_webview_container, "field 'mContainer'", ConstraintLayout.class);
    target.webViewToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_solar_webview_toolbar, "field 'webViewToolbar'", WebViewToolbar.class);
    // One lookup serves both the closeIv field and the click handler, hence the combined
    // description used in the failure message.
    view = Utils.findRequiredView(source, R.id.fragment_solar_webview_close_iv, "field 'closeIv' and method 'onClose'");
    target.closeIv = Utils.castView(view, R.id.fragment_solar_webview_close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener ignores a click that comes while the previous one is still pending,
    // so a quick double tap does not run onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SolarWebViewFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.webViewToolbar = null;
    target.closeIv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
