/*
 * Butter Knife binding for UserDetailedToolbar. It fills tvTitle, wraps onBackClick and
 * onSaveClick in debounced listeners, and keeps both clickable views so unbind can detach them.
 * All three ids are required in the source view, so a missing one throws during construction.
 * Unbind nulls tvTitle, removes both listeners, and throws if run a second time.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Binds the title field and the back and save handlers of the user profile toolbar.
 */
public class UserDetailedToolbar_ViewBinding implements Unbinder {
    private UserDetailedToolbar target;

    private View backIvView;
    private View saveTvView;

    public UserDetailedToolbar_ViewBinding(UserDetailedToolbar target) {
        // Self as source, so the lookups search the toolbar's own inflated children.
        this(target, target);
    }

    public UserDetailedToolbar_ViewBinding(final UserDetailedToolbar target, View source) {
        this.target = target;

        View view;
        // The same local view variable is reused for each clickable view, so each view is stored
        // in its own field before the next lookup overwrites the variable.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_user_detailed_title_tv, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_user_detailed_back_iv, "method 'onBackClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // Debounced, so a double tap does not save twice.
        view = Utils.findRequiredView(source, R.id.toolbar_user_detailed_save_tv, "method 'onSaveClick'");
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailedToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;
    }
}
