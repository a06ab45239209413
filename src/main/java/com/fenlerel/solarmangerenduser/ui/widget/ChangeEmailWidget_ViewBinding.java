/*
 * Binds ChangeEmailWidget's three text fields to its layout and sends clicks on the change view to
 * the widget's onChangeEmail. unbind clears the fields and removes the click listener, using the
 * saved tvChangeView reference.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ChangeEmailWidget_ViewBinding implements Unbinder {
  private ChangeEmailWidget target;

  private View tvChangeView;

  @UiThread
  public ChangeEmailWidget_ViewBinding(ChangeEmailWidget target) {
    this(target, target);
  }

  @UiThread
  public ChangeEmailWidget_ViewBinding(final ChangeEmailWidget target, View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.widget_change_email_email_tv, "field 'tvEmail'", TextView.class);
    View view;
    // Looked up once as a plain view, so the same object can be cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.widget_change_email_change_tv, "field 'tvChange' and method 'onChangeEmail'");
    target.tvChange = Utils.castView(view, R.id.widget_change_email_change_tv, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, filtering rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmail();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.widget_change_email_title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEmailWidget target = this.target;
    // A second unbind throws rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvChange = null;
    target.tvTitle = null;

    // Detaches the click handler so the view no longer calls back into the unbound widget.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
