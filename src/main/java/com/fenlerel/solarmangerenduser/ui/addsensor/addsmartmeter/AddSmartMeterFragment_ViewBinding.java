/*
 * Connects AddSmartMeterFragment's annotated fields and click methods to views in the inflated
 * layout. The constructor looks up each view by id, assigns the fragment's fields and attaches
 * click listeners for the save button, the tag container and the cancel button. unbind undoes all
 * of this, nulling the fragment's fields and removing the listeners. The constructor must run
 * before the fragment touches those fields, and unbind may be called only once.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SpinnerWidget;

public class AddSmartMeterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the guard against a second unbind.
   */
  private AddSmartMeterFragment target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners. The tag
   * container and the cancel button are not fields of the fragment, so these are the only
   * references to them.
   */
  private View view2131362080;

  private View view2131362088;

  private View view2131362082;

  public AddSmartMeterFragment_ViewBinding(final AddSmartMeterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the view is missing
    // or of another type.
    target.smartMetersSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_add_smart_meter_device_name_spinner, "field 'smartMetersSpinner'", SpinnerWidget.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.fragment_add_smart_meter_device_ip_et, "field 'inputEditText'", InputWithRightButtonWidget.class);
    target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_add_smart_meter_fields_container, "field 'fieldsContainer'", LinearLayout.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.fragment_add_smart_meter_more_info_tv, "field 'tvMoreInfo'", TextView.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.fragment_add_smart_meter_add_tag_tv, "field 'tvAddTag'", TextView.class);
    target.tvTagLabel = Utils.findRequiredViewAsType(source, R.id.fragment_add_smart_meter_tag_label_tv, "field 'tvTagLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_add_smart_meter_save_btn, "field 'saveBtn' and method 'onSaveClick'");
    target.saveBtn = view;
    // The save button is both a fragment field and a click source, so it is stored in both places.
    view2131362088 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from these
    // listeners is still being handled, which stops a quick double tap from calling onSaveClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_add_smart_meter_add_tag_container, "method 'openAddTag'");
    view2131362080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_add_smart_meter_cancel_btn, "method 'onCancelClick'");
    view2131362082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddSmartMeterFragment target = this.target;
    // A second unbind throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartMetersSpinner = null;
    target.inputEditText = null;
    target.fieldsContainer = null;
    target.tvMoreInfo = null;
    target.tvAddTag = null;
    target.tvTagLabel = null;
    target.saveBtn = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131362080.setOnClickListener(null);
    view2131362080 = null;
    view2131362082.setOnClickListener(null);
    view2131362082 = null;
  }
}
