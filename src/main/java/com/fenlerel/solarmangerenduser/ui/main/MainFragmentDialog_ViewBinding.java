/*
 * Binds the five views of the MainFragmentDialog layout to its fields and clears them again. The
 * constructor looks up each view by id under the given root view and casts it to the field's type.
 * unbind nulls the same fields and works only once per binding.
 */
package com.fenlerel.solarmangerenduser.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class MainFragmentDialog_ViewBinding implements Unbinder {
  private MainFragmentDialog target;

  /**
   * A missing id or a view of another type makes the lookup throw with the field named in the
   * message, so the layout must contain all five ids with these types.
   */
  public MainFragmentDialog_ViewBinding(MainFragmentDialog target, View source) {
    this.target = target;

    target.mProfileTv = Utils.findRequiredViewAsType(source, R.id.profile_tv, "field 'mProfileTv'", TextView.class);
    target.mCloudStatus = Utils.findRequiredViewAsType(source, R.id.cloud_status_tv, "field 'mCloudStatus'", TextView.class);
    target.mSubscriptionTv = Utils.findRequiredViewAsType(source, R.id.subscription_tv, "field 'mSubscriptionTv'", TextView.class);
    target.mSupportTv = Utils.findRequiredViewAsType(source, R.id.support_tv, "field 'mSupportTv'", TextView.class);
    target.mCloudStatusDotIv = Utils.findRequiredViewAsType(source, R.id.cloud_status_dot_iv, "field 'mCloudStatusDotIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragmentDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileTv = null;
    target.mCloudStatus = null;
    target.mSubscriptionTv = null;
    target.mSupportTv = null;
    target.mCloudStatusDotIv = null;
  }
}
