/*
 * Looks up each view of the add-device layout by id, stores it in the fragment's fields and
 * attaches debounced click handlers that call the fragment's save, tag and cancel methods. Each
 * lookup fails at once with the quoted description if the id is missing or the view has the wrong
 * type. The view references kept here let unbind detach the listeners; unbind works once, and a
 * second call throws.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SpinnerWidget;

/**
 * Binds the add-device form's fields to the inflated layout and sets the save, cancel and tag
 * click handlers. unbind undoes both.
 */
public class AddDeviceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AddDeviceFragment target;

    private View saveBtnView;
    private View addTagView;
    private View cancelBtnView;

    public AddDeviceFragment_ViewBinding(final AddDeviceFragment target, View source) {
        this.target = target;

        View view;
        // The save button is both a field and a click target, so it is found once.
        view = Utils.findRequiredView(source, R.id.fragment_add_device_save_btn, "field 'saveBtn' and method 'onSaveClick'");
        target.saveBtn = view;
        saveBtnView = view;
        // DebouncingOnClickListener drops a click that follows an earlier one too closely, so a
        // double tap does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_add_device_add_tag_tv, "field 'tvAddTag' and method 'openAddTag'");
        // The tag view is checked as a TextView for the field but kept as a plain View for its
        // listener.
        target.tvAddTag = Utils.castView(view, R.id.fragment_add_device_add_tag_tv, "field 'tvAddTag'", TextView.class);
        addTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAddTag();
            }
        });
        // These views are only stored and get no handlers, so unbind only clears their fields.
        target.tvTagLabel = Utils.findRequiredViewAsType(source, R.id.fragment_add_device_tag_label_tv, "field 'tvTagLabel'", TextView.class);
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.fragment_add_device_more_info_tv, "field 'tvMoreInfo'", TextView.class);
        target.spinnerDeviceName = Utils.findRequiredViewAsType(source, R.id.fragment_add_device_device_name_spinner, "field 'spinnerDeviceName'", SpinnerWidget.class);
        target.inputSearchIp = Utils.findRequiredViewAsType(source, R.id.fragment_add_device_device_ip_et, "field 'inputSearchIp'", InputWithRightButtonWidget.class);
        target.deviceFieldsView = Utils.findRequiredViewAsType(source, R.id.fragment_add_device_fields_container, "field 'deviceFieldsView'", LinearLayout.class);
        // The cancel button has only a handler, so it is kept only to remove its listener later.
        view = Utils.findRequiredView(source, R.id.fragment_add_device_cancel_btn, "method 'onCancelClick'");
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled so it no longer holds references to these views.
        target.saveBtn = null;
        target.tvAddTag = null;
        target.tvTagLabel = null;
        target.tvMoreInfo = null;
        target.spinnerDeviceName = null;
        target.inputSearchIp = null;
        target.deviceFieldsView = null;

        // The listeners are removed so the views stop calling back into the fragment.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        addTagView.setOnClickListener(null);
        addTagView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
