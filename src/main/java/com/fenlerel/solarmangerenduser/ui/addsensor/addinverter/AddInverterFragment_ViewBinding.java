/*
 * Binds the fragment's views and click handlers. The constructor finds each required view in
 * source and stores it on the fragment. It attaches click listeners that call onSaveClick,
 * openAddTag and onCancelClick, and keeps those three clicked views. unbind nulls the fragment's
 * view fields, removes the kept listeners, and may run only once.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addinverter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SpinnerWidget;

public class AddInverterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AddInverterFragment target;

    /**
     * These fields keep the views with click listeners so unbind can still reach them after the
     * fragment's fields are cleared.
     */
    private View view7f0a0118;
    private View view7f0a0116;
    private View view7f0a011d;

    public AddInverterFragment_ViewBinding(final AddInverterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // of another type.
        target.invertersSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_add_inverter_device_name_spinner, "field 'invertersSpinner'", SpinnerWidget.class);
        target.inputEditText = Utils.findRequiredViewAsType(source, R.id.fragment_add_inverter_device_ip_et, "field 'inputEditText'", InputWithRightButtonWidget.class);
        target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_add_inverter_fields_container, "field 'fieldsContainer'", LinearLayout.class);
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.fragment_add_inverter_more_info_tv, "field 'tvMoreInfo'", TextView.class);
        target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.fragment_add_inverter_add_tag_tv, "field 'tvAddTag'", TextView.class);
        target.tvTagLabel = Utils.findRequiredViewAsType(source, R.id.fragment_add_inverter_tag_label_tv, "field 'tvTagLabel'", TextView.class);
        // The save button is stored both in saveBtn and in view7f0a011d. It gets the save click
        // handler.
        view = Utils.findRequiredView(source, R.id.fragment_add_inverter_save_btn, "field 'saveBtn' and method 'onSaveClick'");
        target.saveBtn = view;
        view7f0a011d = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap saves once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveClick();
            }
        });
        // The tag container is only a click target and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.fragment_add_inverter_add_tag_container, "method 'openAddTag'");
        view7f0a0116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openAddTag();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_add_inverter_cancel_btn, "method 'onCancelClick'");
        view7f0a0118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddInverterFragment target = this.target;
        // A null target means unbind already ran. A second call throws instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invertersSpinner = null;
        target.inputEditText = null;
        target.fieldsContainer = null;
        target.tvMoreInfo = null;
        target.tvAddTag = null;
        target.tvTagLabel = null;
        target.saveBtn = null;

        // Removing the listeners stops the kept views from calling back into the fragment.
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
        view7f0a0116.setOnClickListener(null);
        view7f0a0116 = null;
        view7f0a0118.setOnClickListener(null);
        view7f0a0118 = null;
    }
}
