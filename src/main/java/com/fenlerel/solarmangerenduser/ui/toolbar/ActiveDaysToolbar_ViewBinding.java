/*
 * Connects an ActiveDaysToolbar to its views. The constructor finds the select-all text view,
 * stores it in the toolbar's field, and attaches debounced click listeners that call
 * onSelectAllClick and onConfirmClick on the toolbar. Each clicked view is kept in a field so
 * unbind can detach its listener and drop the reference.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ActiveDaysToolbar_ViewBinding implements Unbinder {
    private ActiveDaysToolbar target;

    private View view2131362559;
    private View view2131362558;

    public ActiveDaysToolbar_ViewBinding(ActiveDaysToolbar target) {
        // The toolbar is both the target and the view that is searched, since its layout is
        // inflated into it.
        this(target, target);
    }

    public ActiveDaysToolbar_ViewBinding(final ActiveDaysToolbar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_active_days_select_all_tv, "field 'selectAll' and method 'onSelectAllClick'");
        target.selectAll = Utils.castView(view, R.id.toolbar_active_days_select_all_tv, "field 'selectAll'", TextView.class);
        view2131362559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_active_days_back_iv, "method 'onConfirmClick'");
        view2131362558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActiveDaysToolbar target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectAll = null;

        view2131362559.setOnClickListener(null);
        view2131362559 = null;
        view2131362558.setOnClickListener(null);
        view2131362558 = null;
    }
}
