/*
 * Butter Knife binding for SwitchingTimesToolbar that sets no fields. It only finds the back icon,
 * wraps onBackClick in a debounced listener, and keeps the icon so unbind can remove that
 * listener. A missing back icon id throws at construction, and a second unbind throws.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Binds the back handler of the toolbar.
 */
public class SwitchingTimesToolbar_ViewBinding implements Unbinder {
    private SwitchingTimesToolbar target;

    private View backIvView;

    public SwitchingTimesToolbar_ViewBinding(SwitchingTimesToolbar target) {
        // The toolbar is its own source, so the lookup searches its inflated children.
        this(target, target);
    }

    public SwitchingTimesToolbar_ViewBinding(final SwitchingTimesToolbar target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_switching_times_back_iv, "method 'onBackClick'");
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
        SwitchingTimesToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
