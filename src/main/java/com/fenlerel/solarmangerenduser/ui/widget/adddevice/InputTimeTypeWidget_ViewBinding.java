/*
 * Adds hint-icon click handling for InputTimeTypeWidget on top of the parent binding class's
 * bindings. In unbind it removes that handling and then hands over to the parent.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class InputTimeTypeWidget_ViewBinding extends InputWithHintTypeWidget_ViewBinding {
  private InputTimeTypeWidget target;

  private View hintIconView;

  @UiThread
  public InputTimeTypeWidget_ViewBinding(InputTimeTypeWidget target) {
    this(target, target);
  }

  @UiThread
  public InputTimeTypeWidget_ViewBinding(final InputTimeTypeWidget target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.widget_input_type_hint_hint_iv, "method 'onHintClick'");
    hintIconView = view;
    // A view holds only one click listener, so this replaces any listener already on the icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHintClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, and the parent unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    hintIconView.setOnClickListener(null);
    hintIconView = null;

    super.unbind();
  }
}
