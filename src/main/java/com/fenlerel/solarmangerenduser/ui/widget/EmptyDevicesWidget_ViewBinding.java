/*
 * Links EmptyDevicesWidget's fields to views in its inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns the view with the expected type.
 * unbind nulls every field and drops the target, so a second call fails.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlerel.solarmangerenduser.R;

public class EmptyDevicesWidget_ViewBinding implements Unbinder {
  private EmptyDevicesWidget target;

  @UiThread
  public EmptyDevicesWidget_ViewBinding(EmptyDevicesWidget target) {
    // With no separate source, the lookups search the widget's own children.
    this(target, target);
  }

  @UiThread
  public EmptyDevicesWidget_ViewBinding(EmptyDevicesWidget target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'tvDescription'", TextView.class);
    target.btnAddDevice = Utils.findRequiredViewAsType(source, R.id.add_device_btn, "field 'btnAddDevice'", FloatingActionButton.class);
    target.ivDragEndDrop = Utils.findRequiredViewAsType(source, R.id.drag_drop_iv, "field 'ivDragEndDrop'", ImageView.class);
    target.pointTo = Utils.findRequiredViewAsType(source, R.id.point_to_iv, "field 'pointTo'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.widget_empty_device_parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EmptyDevicesWidget target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.btnAddDevice = null;
    target.ivDragEndDrop = null;
    target.pointTo = null;
    target.parent = null;
  }
}
