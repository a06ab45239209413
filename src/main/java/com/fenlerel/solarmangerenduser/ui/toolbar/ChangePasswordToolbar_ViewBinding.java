/*
 * Binds a ChangePasswordToolbar. The constructor stores the title text view in the toolbar and
 * puts a debounced click listener on the back icon that calls onBackClick. The back icon is kept
 * in a field only so unbind can remove that listener along with the title reference.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ChangePasswordToolbar_ViewBinding implements Unbinder{
    private ChangePasswordToolbar target;

    private View view2131362563;

    public ChangePasswordToolbar_ViewBinding(ChangePasswordToolbar target) {
        // The toolbar itself is searched for views, since its layout is inflated into it.
        this(target, target);
    }

    public ChangePasswordToolbar_ViewBinding(final ChangePasswordToolbar target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_change_password_title_tv, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_change_password_back_iv, "method 'onBackClick'");
        view2131362563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordToolbar target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        view2131362563.setOnClickListener(null);
        view2131362563 = null;
    }
}
