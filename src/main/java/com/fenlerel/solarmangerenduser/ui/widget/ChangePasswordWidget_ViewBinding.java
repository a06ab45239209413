/*
 * Binds ChangePasswordWidget's password, change and title text views from its layout and sends
 * clicks on the change view to onChangePassword. unbind reverses this: it nulls the fields,
 * detaches the listener through the kept tvChangeView reference, and throws if called a second
 * time.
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

public class ChangePasswordWidget_ViewBinding implements Unbinder {
  private ChangePasswordWidget target;

  private View tvChangeView;

  @UiThread
  public ChangePasswordWidget_ViewBinding(ChangePasswordWidget target) {
    // The widget is its own source view, because its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public ChangePasswordWidget_ViewBinding(final ChangePasswordWidget target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // TextView.
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.widget_change_password_tv, "field 'tvPassword'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.widget_change_password_change_tv, "field 'tvChange' and method 'onChangePassword'");
    target.tvChange = Utils.castView(view, R.id.widget_change_password_change_tv, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // Debounced, so a click is ignored until the main thread has finished with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.widget_change_password_title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPassword = null;
    target.tvChange = null;
    target.tvTitle = null;

    // Removes the click handler so the view stops calling the cleared widget.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
