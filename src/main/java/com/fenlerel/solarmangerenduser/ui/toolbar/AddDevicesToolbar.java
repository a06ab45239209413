/*
 * App bar for adding devices. It inflates its own layout, lets the host set the header text with
 * setTitle, and closes the screen when the back icon is tapped.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

public class AddDevicesToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_add_devices_title_tv)
    TextView tvTitle;

    public AddDevicesToolbar(Context context) {
        super(context);
        initView();
    }

    public AddDevicesToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_add_devices, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * A tap casts the view's context to an Activity and runs its back handling, so this toolbar
     * must be created with an Activity context.
     */
    @OnClick(R.id.toolbar_add_devices_back_iv)
    void onClose() {
        ((Activity) getContext()).onBackPressed();
    }
}
