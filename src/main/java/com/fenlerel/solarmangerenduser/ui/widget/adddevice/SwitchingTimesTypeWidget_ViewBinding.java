/*
 * Connects the switching-times widget to its layout. The constructor assigns the title and the
 * list, and it wires the add view to onAddClick through a debounced listener. unbind nulls both
 * fields and detaches the listener, and a second call throws.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Finds the title and list views of the switching-times widget and routes add clicks to
 * onAddClick.
 */
public class SwitchingTimesTypeWidget_ViewBinding implements Unbinder {
  private SwitchingTimesTypeWidget target;

  /**
   * The add view has no field on the widget; it is kept here only so that unbind can detach its
   * listener.
   */
  private View addView;

  @UiThread
  public SwitchingTimesTypeWidget_ViewBinding(SwitchingTimesTypeWidget target) {
    // The widget itself is searched, since the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public SwitchingTimesTypeWidget_ViewBinding(final SwitchingTimesTypeWidget target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.widget_switching_times_type_title_tv, "field 'tvTitle'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.widget_switching_times_type_rv, "field 'rvItems'", RecyclerView.class);
    // Looked up only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.widget_switching_times_type_add_tv, "method 'onAddClick'");
    addView = view;
    // Debounced, so a double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchingTimesTypeWidget target = this.target;
    // Nulling the target first marks the bindings as cleared, so calling unbind twice fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvItems = null;

    // Removing the listener keeps the add view from holding a reference to the widget.
    addView.setOnClickListener(null);
    addView = null;
  }
}
