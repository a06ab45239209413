/*
 * Custom app bar that inflates its layout into itself in both constructors. It then binds with
 * Butter Knife only to route the back icon to onBackClick, and it keeps no view fields.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

/**
 * App bar for editing one switching time, with a back icon and a title.
 */
public class SwitchingTimesToolbar extends AppBarLayout {

    public SwitchingTimesToolbar(Context context) {
        super(context);
        initView();
    }

    public SwitchingTimesToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_switching_times, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The host context is cast to Activity, so a back tap throws if the view is used outside one.
     */
    @OnClick(R.id.toolbar_switching_times_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }
}
