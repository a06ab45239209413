/*
 * Assigns EndUserSensorsWidget's tab layout and view pager from a source view, failing if either
 * id is missing or the view has the wrong type, and sets both fields to null in unbind.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenlerel.solarmangerenduser.R;

public class EndUserSensorsWidget_ViewBinding implements Unbinder {
  private EndUserSensorsWidget target;

  public EndUserSensorsWidget_ViewBinding(EndUserSensorsWidget target) {
    // The widget serves as its own source.
    this(target, target);
  }

  public EndUserSensorsWidget_ViewBinding(EndUserSensorsWidget target, View source) {
    this.target = target;

    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.widget_end_user_sensors_tablayout, "field 'mSmartTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.widget_end_user_sensors_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EndUserSensorsWidget target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
