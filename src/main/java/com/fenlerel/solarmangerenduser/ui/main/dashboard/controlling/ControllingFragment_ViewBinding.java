/*
 * ButterKnife binding that assigns the fragment's toolbar and RecyclerView fields from the
 * inflated view and fails if a required view is missing or has the wrong type. unbind nulls those
 * fields again and may run only once per binding.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.WidgetReorderToolbar;

public class ControllingFragment_ViewBinding implements Unbinder {
  private ControllingFragment target;

  public ControllingFragment_ViewBinding(ControllingFragment target, View source) {
    this.target = target;

    target.mControllingToolbar = Utils.findRequiredViewAsType(source, R.id.widget_reorder_toolbar, "field 'mControllingToolbar'", WidgetReorderToolbar.class);
    target.mRvReorderWidgets = Utils.findRequiredViewAsType(source, R.id.reorder_widgets_rv, "field 'mRvReorderWidgets'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ControllingFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mControllingToolbar = null;
    target.mRvReorderWidgets = null;
  }
}
