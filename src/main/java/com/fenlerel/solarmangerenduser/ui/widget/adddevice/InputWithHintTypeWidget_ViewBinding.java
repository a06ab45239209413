/*
 * Connects an InputWithHintTypeWidget, or a subclass of it, to the shared hint-input layout. The
 * constructor assigns the container, the input, the hint icon and the button view, and it routes
 * debounced hint-icon taps to onHintClick. The button view is only assigned here, because the
 * widget sets its own listener on it in setButton. unbind reverses the assignments and may run
 * only once.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.solarmangerenduser.R;

/**
 * Finds and assigns the widget's views and routes hint clicks to onHintClick; the time widget's
 * binding extends it.
 */
public class InputWithHintTypeWidget_ViewBinding implements Unbinder {
  /**
   * Holds the widget until unbind, which sets it to null to mark the bindings as cleared.
   */
  private InputWithHintTypeWidget target;

  /**
   * The hint icon is kept here only so that unbind can detach its listener.
   */
  private View hintIconView;

  @UiThread
  public InputWithHintTypeWidget_ViewBinding(InputWithHintTypeWidget target) {
    // The widget is its own source view, since it inflates the layout into itself.
    this(target, target);
  }

  @UiThread
  public InputWithHintTypeWidget_ViewBinding(final InputWithHintTypeWidget target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing or the view is of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.widget_input_type_hint_container, "field 'container'", TextInputLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.widget_input_type_hint_input_et, "field 'etInput'", EditText.class);
    // One view backs both the ivHint field and the onHintClick handler.
    view = Utils.findRequiredView(source, R.id.widget_input_type_hint_hint_iv, "field 'ivHint' and method 'onHintClick'");
    target.ivHint = Utils.castView(view, R.id.widget_input_type_hint_hint_iv, "field 'ivHint'", ImageView.class);
    hintIconView = view;
    // Taps in quick succession are dropped, so the hint dialog is not stacked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHintClick();
      }
    });
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.widget_input_type_button_btn, "field 'tvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputWithHintTypeWidget target = this.target;
    // A second call to unbind throws here instead of nulling views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.etInput = null;
    target.ivHint = null;
    target.tvButton = null;

    // Removing the listener stops the icon from holding a reference to the widget.
    hintIconView.setOnClickListener(null);
    hintIconView = null;
  }
}
