/*
 * Binds the views and click handlers of EditSensorActivity from an inflated view tree and releases
 * them again. The constructor first lets the base binding bind its own views. It then looks up
 * each required view by id, stores it in a field of the activity, and attaches click listeners
 * that forward to the activity's cancel, save and add-tag methods. The clicked views are kept in
 * fields of this class so that unbind can detach their listeners. unbind is valid once per
 * binding, and the base binding is torn down last.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_ViewBinding;
import com.fenlerel.solarmangerenduser.ui.toolbar.EditSensorToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SpinnerWidget;

public class EditSensorActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which uses a null value to detect a second call.
     */
    private EditSensorActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f0a0049;
    private View view7f0a004d;
    private View view7f0a0047;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    public EditSensorActivity_ViewBinding(EditSensorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditSensorActivity_ViewBinding(final EditSensorActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_scrollable_container, "field 'scrollContainer'", NestedScrollView.class);
        target.sensorTypeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_type_spinner, "field 'sensorTypeSpinner'", SpinnerWidget.class);
        target.sensorDeviceGroupSpinner = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_sensor_name_spinner, "field 'sensorDeviceGroupSpinner'", SpinnerWidget.class);
        target.searchForIpWidget = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_sensor_ip_et, "field 'searchForIpWidget'", InputWithRightButtonWidget.class);
        target.editSensorToolbar = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_toolbar, "field 'editSensorToolbar'", EditSensorToolbar.class);
        target.sensorFieldsContainer = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_fields_container, "field 'sensorFieldsContainer'", LinearLayout.class);
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_more_info_tv, "field 'tvMoreInfo'", TextView.class);
        target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_add_tag_tv, "field 'tvAddTag'", TextView.class);
        target.tvTagLabel = Utils.findRequiredViewAsType(source, R.id.activity_edit_sensor_tag_label_tv, "field 'tvTagLabel'", TextView.class);

        view = Utils.findRequiredView(source, R.id.activity_edit_sensor_cancel_btn, "method 'onCancelClick'");
        view7f0a0049 = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap on cancel or save
        // reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_edit_sensor_save_btn, "method 'onSaveClick'");
        view7f0a004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_edit_sensor_add_tag_container, "method 'onAddTagClick'");
        view7f0a0047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddTagClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditSensorActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollContainer = null;
        target.sensorTypeSpinner = null;
        target.sensorDeviceGroupSpinner = null;
        target.searchForIpWidget = null;
        target.editSensorToolbar = null;
        target.sensorFieldsContainer = null;
        target.tvMoreInfo = null;
        target.tvAddTag = null;
        target.tvTagLabel = null;

        // Removing the listeners drops the anonymous classes' references to the activity from the
        // views.
        view7f0a0049.setOnClickListener(null);
        view7f0a0049 = null;
        view7f0a004d.setOnClickListener(null);
        view7f0a004d = null;
        view7f0a0047.setOnClickListener(null);
        view7f0a0047 = null;

        // The base binding is released after this class has cleared its own fields.
        super.unbind();
    }
}
