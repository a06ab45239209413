/*
 * Binds an AddDevicesToolbar. The constructor stores the title text view in the toolbar and puts a
 * debounced click listener on the back icon that calls onClose. The icon is kept in a field so
 * unbind can detach the listener.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class AddDevicesToolbar_ViewBinding implements Unbinder{
    private AddDevicesToolbar target;

    private View view2131362561;

    public AddDevicesToolbar_ViewBinding(AddDevicesToolbar target) {
        this(target, target);
    }

    public AddDevicesToolbar_ViewBinding(final AddDevicesToolbar target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_add_devices_title_tv, "field 'tvTitle'", TextView.class);
        // The back icon is looked up only for its click; no toolbar field holds it.
        view = Utils.findRequiredView(source, R.id.toolbar_add_devices_back_iv, "method 'onClose'");
        view2131362561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        AddDevicesToolbar target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        view2131362561.setOnClickListener(null);
        view2131362561 = null;
    }
}
