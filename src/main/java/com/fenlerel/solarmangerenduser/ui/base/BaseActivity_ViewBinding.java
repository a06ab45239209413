/*
 * Binds BaseActivity's loading progress bar by id and clears it again on unbind. When no source
 * view is given, it searches from the window's decor view. A missing activity_base_progress view
 * makes the constructor throw, and a second unbind throws because the target is already cleared.
 */
package com.fenlerel.solarmangerenduser.ui.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.activity_base_progress, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoading = null;
  }
}
