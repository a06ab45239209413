/*
 * Binds a DashboardToolbar. The constructor finds the menu icon and stores it in mMenuIconIv. It
 * then puts debounced click listeners on the menu, settings and support icons that call
 * onLogoutClick, onSettingsClick and onSupportClick. Each clicked view is kept in its own field so
 * unbind can detach its listener.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class DashboardToolbar_ViewBinding implements Unbinder {
    private DashboardToolbar target;

    private View view2131362569;
    private View view2131362570;
    private View view2131362571;

    public DashboardToolbar_ViewBinding(DashboardToolbar target) {
        // The toolbar is used as the source because its layout is inflated into it.
        this(target, target);
    }

    public DashboardToolbar_ViewBinding(final DashboardToolbar target, View source) {
        this.target = target;

        View view;
        // Each of the three icons is required. A missing one throws, with the description naming
        // the field or method that needed it, so a layout without them fails when it is bound.
        view = Utils.findRequiredView(source, R.id.toolbar_dashboard_logout_icon_iv, "field 'mMenuIconIv' and method 'onLogoutClick'");
        target.mMenuIconIv = Utils.castView(view, R.id.toolbar_dashboard_logout_icon_iv, "field 'mMenuIconIv'", ImageView.class);
        view2131362569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_dashboard_settings_iv, "method 'onSettingsClick'");
        view2131362570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_dashboard_support_iv, "method 'onSupportClick'");
        view2131362571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSupportClick();
            }
        });
    }

    @Override
    public void unbind() {
        DashboardToolbar target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // mMenuIconIv is the only toolbar field this binding sets; the settings and support icons
        // are held only for their clicks.
        target.mMenuIconIv = null;

        view2131362569.setOnClickListener(null);
        view2131362569 = null;
        view2131362570.setOnClickListener(null);
        view2131362570 = null;
        view2131362571.setOnClickListener(null);
        view2131362571 = null;
    }
}
