/*
 * Butter Knife binding for SettingsFragment. The constructor looks up the four widgets in the
 * inflated view by id and assigns them to the fragment's fields, and unbind clears those fields
 * again. findRequiredViewAsType fails with an exception naming the field if an id is absent from
 * the layout or the view has the wrong type, so the layout and the fields must stay in step. The
 * instance keeps the fragment only until unbind is called.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.EndUserDetailsInfoWidget;
import com.fenlerel.solarmangerenduser.ui.widget.EndUserSensorsWidget;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        target.mEndUserDetailsInfoWidget = Utils.findRequiredViewAsType(source, R.id.fragment_settings_info_widget, "field 'mEndUserDetailsInfoWidget'", EndUserDetailsInfoWidget.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_settings_details_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEndUserSensorsWidget = Utils.findRequiredViewAsType(source, R.id.fragment_settings_sensors_widget, "field 'mEndUserSensorsWidget'", EndUserSensorsWidget.class);
        target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.fragment_settings_company_logo_iv, "field 'mIvCompanyLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // A second unbind call fails immediately instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views of a layout that has been
        // unbound.
        target.mEndUserDetailsInfoWidget = null;
        target.mSwipeRefreshLayout = null;
        target.mEndUserSensorsWidget = null;
        target.mIvCompanyLogo = null;
    }
}
