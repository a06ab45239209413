/*
 * Butter Knife binding for PowerFlowToolbar that only fills ivInfo from the source view. With no
 * method bindings it keeps no listener views; the toolbar's onInfoClick attaches the info handler
 * instead.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Binds the info icon field of the power flow toolbar.
 */
public class PowerFlowToolbar_ViewBinding implements Unbinder {
    private PowerFlowToolbar target;

    public PowerFlowToolbar_ViewBinding(PowerFlowToolbar target) {
        this(target, target);
    }

    public PowerFlowToolbar_ViewBinding(PowerFlowToolbar target, View source) {
        this.target = target;

        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.toolbar_power_flow_info_iv, "field 'ivInfo'", ImageView.class);
    }

    @Override
    public void unbind() {
        PowerFlowToolbar target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInfo = null;
    }
}
