/*
 * Connects a WidgetReorderToolbar's cancel and save text views to its fields and sends their taps
 * to onCancel and onSaveClick. The one-argument constructor looks for the views inside the toolbar
 * itself, while the other looks inside a given source view. The clickable views are kept in fields
 * so that unbind can detach their listeners, and unbind can run only once.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class WidgetReorderToolbar_ViewBinding implements Unbinder {
  private WidgetReorderToolbar target;

  /**
   * Held so unbind can remove the cancel listener after the target's fields are set to null.
   */
  private View cancelView;

  private View saveView;

  @UiThread
  public WidgetReorderToolbar_ViewBinding(WidgetReorderToolbar target) {
    this(target, target);
  }

  @UiThread
  public WidgetReorderToolbar_ViewBinding(final WidgetReorderToolbar target, View source) {
    this.target = target;

    // The local view is reused for both lookups, so each listener must be attached before view is
    // reassigned on the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_widget_reorder_cancel_tv, "field 'cancelBtn' and method 'onCancel'");
    target.cancelBtn = Utils.castView(view, R.id.toolbar_widget_reorder_cancel_tv, "field 'cancelBtn'", TextView.class);
    cancelView = view;
    // The debouncing listener forwards the tap to onCancel, which makes the Activity go back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_widget_reorder_save_tv, "field 'saveBtn' and method 'onSaveClick'");
    target.saveBtn = Utils.castView(view, R.id.toolbar_widget_reorder_save_tv, "field 'saveBtn'", TextView.class);
    saveView = view;
    // Routes the save tap to onSaveClick, which does nothing while no listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetReorderToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.cancelBtn = null;
    target.saveBtn = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
