/*
 * Binds the main container and the no-connection view after the base activity binding; unbind
 * clears them before the base class unbinds its own views.
 */
package com.fenlerel.solarmangerenduser.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // When only the activity is given, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_container, "field 'mMainContainer'", FrameLayout.class);
    target.mNoConnectionView = Utils.findRequiredView(source, R.id.activity_main_noInternet_connection_widget, "field 'mNoConnectionView'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mNoConnectionView = null;

    super.unbind();
  }
}
