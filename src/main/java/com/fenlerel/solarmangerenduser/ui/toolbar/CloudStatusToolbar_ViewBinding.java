/*
 * Binds a CloudStatusToolbar. The back icon is found once, stored in the toolbar's mBackIv field
 * and given a debounced click listener that calls onBackBtnClick. unbind clears the field and
 * removes the listener.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class CloudStatusToolbar_ViewBinding implements Unbinder {
    private CloudStatusToolbar target;

    private View view;

    public CloudStatusToolbar_ViewBinding(CloudStatusToolbar target) {
        this(target, target);
    }

    public CloudStatusToolbar_ViewBinding(final CloudStatusToolbar target, View source) {
        this.target = target;

        // This local variable shadows the view field, so the field is set only through this.view
        // below.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_cloud_status_back_iv, "field 'mBackIv' and method 'onBackBtnClick'");
        target.mBackIv = Utils.castView(view, R.id.toolbar_cloud_status_back_iv, "field 'mBackIv'", ImageView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CloudStatusToolbar target = this.target;
        // A repeated unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;

        view.setOnClickListener(null);
        view = null;
    }
}
