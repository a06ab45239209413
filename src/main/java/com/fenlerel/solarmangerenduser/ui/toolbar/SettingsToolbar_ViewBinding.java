/*
 * Butter Knife binding for SettingsToolbar. It fills tvTitle from the source view and attaches a
 * debounced listener on the back icon that calls onBackClick, keeping that view so unbind can
 * detach it. Both lookups are required, so a layout without either id throws during construction.
 * Unbind throws if it is called again after clearing.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Binds the title field and the back handler of the toolbar.
 */
public class SettingsToolbar_ViewBinding implements Unbinder {
    private SettingsToolbar target;

    private View backIvView;

    public SettingsToolbar_ViewBinding(SettingsToolbar target) {
        // Binds against the toolbar itself, into which the layout has been inflated.
        this(target, target);
    }

    public SettingsToolbar_ViewBinding(final SettingsToolbar target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_settings_title_tv, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_settings_back_iv, "method 'onBackClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
