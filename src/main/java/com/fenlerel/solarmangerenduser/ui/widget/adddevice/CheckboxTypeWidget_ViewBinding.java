/*
 * Connects CheckboxTypeWidget to its inflated layout by finding the checkbox and hint icon by id
 * and storing them in the widget's fields. It sends check changes to onCheckChanged and hint taps
 * to onHintClick. unbind undoes this and may run only once.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class CheckboxTypeWidget_ViewBinding implements Unbinder {
  private CheckboxTypeWidget target;

  private View checkBoxView;

  private View hintIconView;

  @UiThread
  public CheckboxTypeWidget_ViewBinding(CheckboxTypeWidget target) {
    // Uses the widget itself as the root when searching for child views.
    this(target, target);
  }

  @UiThread
  public CheckboxTypeWidget_ViewBinding(final CheckboxTypeWidget target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so the layout and these ids must stay in step.
    view = Utils.findRequiredView(source, R.id.widget_checkbox_type_checkbox, "field 'mCheckBox' and method 'onCheckChanged'");
    target.mCheckBox = Utils.castView(view, R.id.widget_checkbox_type_checkbox, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_checkbox_type_hint_iv, "field 'ivHint' and method 'onHintClick'");
    target.ivHint = Utils.castView(view, R.id.widget_checkbox_type_hint_iv, "field 'ivHint'", ImageView.class);
    hintIconView = view;
    // This listener is debounced, so a tap that arrives before the previous one has been handled
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHintClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxTypeWidget target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.ivHint = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    hintIconView.setOnClickListener(null);
    hintIconView = null;
  }
}
