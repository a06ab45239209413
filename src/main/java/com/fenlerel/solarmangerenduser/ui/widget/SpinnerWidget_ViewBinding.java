/*
 * Attaches a SpinnerWidget to its inflated views. The constructor fills tvTitle, spinner and
 * ivSpinnerHint by resource id and routes clicks on the hint image to onHintClick. unbind clears
 * those fields and detaches the click listener, and it can succeed only once.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SpinnerWidget_ViewBinding implements Unbinder {
  private SpinnerWidget target;

  private View view7f0a03b9;

  @UiThread
  public SpinnerWidget_ViewBinding(SpinnerWidget target) {
    this(target, target);
  }

  @UiThread
  public SpinnerWidget_ViewBinding(final SpinnerWidget target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.widget_spinner_title_tv, "field 'tvTitle'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.widget_spinner_spinner, "field 'spinner'", Spinner.class);
    // One lookup serves both the field and the click handler, so its failure message names both.
    view = Utils.findRequiredView(source, R.id.widget_spinner_hint_iv, "field 'ivSpinnerHint' and method 'onHintClick'");
    target.ivSpinnerHint = Utils.castView(view, R.id.widget_spinner_hint_iv, "field 'ivSpinnerHint'", ImageView.class);
    // Kept so unbind can detach the listener from the hint view after the widget field has been
    // cleared.
    view7f0a03b9 = view;
    // The debouncing listener ignores further taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHintClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.spinner = null;
    target.ivSpinnerHint = null;

    view7f0a03b9.setOnClickListener(null);
    view7f0a03b9 = null;
  }
}
