/*
 * Butter Knife binding for SwitchingTimesActivity. The constructor looks up every bound view under
 * the given root, assigns it to the activity's fields and attaches debounced click listeners that
 * call onDeleteClick, onCancelClick and onSaveClick. unbind reverses this by clearing the fields
 * and listeners before the base unbind, and it may run only once.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_ViewBinding;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets.SwitchingTimeSelectWidget;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets.SwitchingTimesInputTimeWidget;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets.SwitchingTimesSingleSelectWidget;
import com.fenlerel.solarmangerenduser.ui.toolbar.SwitchingTimesToolbar;

public class SwitchingTimesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SwitchingTimesActivity target;

    /**
     * Views that carry click listeners are kept here so unbind can detach them; the cancel and
     * save buttons have no activity field of their own.
     */
    private View view7f0a02d3;
    private View view7f0a0049;
    private View view7f0a004d;

    /**
     * Uses the window's decor view as the root, so views are searched across the whole activity
     * layout.
     */
    public SwitchingTimesActivity_ViewBinding(SwitchingTimesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SwitchingTimesActivity_ViewBinding(SwitchingTimesActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout missing any of these ids fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_swt_edit_toolbar, "field 'toolbar'", SwitchingTimesToolbar.class);
        target.fromW = Utils.findRequiredViewAsType(source, R.id.swt_from_w, "field 'fromW'", SwitchingTimesInputTimeWidget.class);
        target.toW = Utils.findRequiredViewAsType(source, R.id.swt_to_w, "field 'toW'", SwitchingTimesInputTimeWidget.class);
        target.activeDaysW = Utils.findRequiredViewAsType(source, R.id.swt_active_days_w, "field 'activeDaysW'", SwitchingTimeSelectWidget.class);
        target.switchActionW = Utils.findRequiredViewAsType(source, R.id.swt_switch_action_w, "field 'switchActionW'", SwitchingTimesSingleSelectWidget.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.swt_switch_action_value_sp, "field 'spinner'", AppCompatSpinner.class);

        View view;
        // The delete button is both a field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.swt_delete_switch_time_btn, "field 'deleteBtn' and method 'onDeleteClick'");
        target.deleteBtn = Utils.castView(view, R.id.swt_delete_switch_time_btn, "field 'deleteBtn'", TextView.class);
        view7f0a02d3 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // fast double tap normally runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });

        target.container = Utils.findRequiredViewAsType(source, R.id.switching_times_container, "field 'container'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.activity_edit_sensor_cancel_btn, "method 'onCancelClick'");
        view7f0a0049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_edit_sensor_save_btn, "method 'onSaveClick'");
        view7f0a004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        SwitchingTimesActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.fromW = null;
        target.toW = null;
        target.activeDaysW = null;
        target.switchActionW = null;
        target.spinner = null;
        target.deleteBtn = null;
        target.container = null;

        // Listeners are removed so the views no longer refer to the activity after unbind.
        view7f0a02d3.setOnClickListener(null);
        view7f0a02d3 = null;
        view7f0a0049.setOnClickListener(null);
        view7f0a0049 = null;
        view7f0a004d.setOnClickListener(null);
        view7f0a004d = null;

        super.unbind();
    }
}
