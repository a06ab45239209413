/*
 * Looks up the value, label and arrow views by id under a source view, assigns them to a
 * SwitchingTimesInputTimeWidget, and clears those fields on unbind.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class SwitchingTimesInputTimeWidget_ViewBinding implements Unbinder {
  private SwitchingTimesInputTimeWidget target;

  @UiThread
  public SwitchingTimesInputTimeWidget_ViewBinding(SwitchingTimesInputTimeWidget target) {
    // Uses the widget as the root for the lookups, since the widget inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public SwitchingTimesInputTimeWidget_ViewBinding(SwitchingTimesInputTimeWidget target,
      View source) {
    this.target = target;

    // Fails with an exception that names the field if the id is absent or the view is not a
    // TextView.
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.switching_times_widget_value_tv, "field 'valueTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.switching_times_widget_label_tv, "field 'labelTv'", TextView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.switching_times_widget_next_iv, "field 'nextIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchingTimesInputTimeWidget target = this.target;
    // Guards against a repeated unbind; target is set to null before the fields so a second call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueTv = null;
    target.labelTv = null;
    target.nextIv = null;
  }
}
