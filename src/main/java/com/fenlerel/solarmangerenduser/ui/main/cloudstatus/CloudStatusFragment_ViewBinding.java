/*
 * Binds cloudStatusInformationTv to its view in the inflated layout when constructed, and clears
 * it again on unbind.
 */
package com.fenlerel.solarmangerenduser.ui.main.cloudstatus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class CloudStatusFragment_ViewBinding implements Unbinder {
  private CloudStatusFragment target;

  @UiThread
  public CloudStatusFragment_ViewBinding(CloudStatusFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TextView.
    target.cloudStatusInformationTv = Utils.findRequiredViewAsType(source, R.id.cloud_status_information_tv, "field 'cloudStatusInformationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStatusFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudStatusInformationTv = null;
  }
}
