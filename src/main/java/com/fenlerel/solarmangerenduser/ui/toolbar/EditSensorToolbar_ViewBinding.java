/*
 * Butter Knife binding for EditSensorToolbar. The one-argument constructor binds the toolbar
 * against its own view tree. The two-argument constructor looks up the title and delete icon by id
 * and attaches a debounced click listener on the back icon that calls onBackClick. Unbind nulls
 * both fields and removes the back listener; calling it twice throws.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Binds the title and delete icon fields and the back click handler of the edit-sensor toolbar.
 */
public class EditSensorToolbar_ViewBinding implements Unbinder {
    private EditSensorToolbar target;

    private View backView;

    public EditSensorToolbar_ViewBinding(EditSensorToolbar target) {
        // The toolbar is both target and source, so the lookups search the toolbar's own children.
        this(target, target);
    }

    public EditSensorToolbar_ViewBinding(final EditSensorToolbar target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_sensor_title_tv, "field 'tvTitle'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_sensor_delete_iv, "field 'ivDelete'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_edit_sensor_back_iv, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditSensorToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivDelete = null;

        // Only the back icon was given a listener here; ivDelete got none, so there is nothing to
        // clear for it.
        backView.setOnClickListener(null);
        backView = null;
    }
}
