/*
 * Custom app bar that inflates its own layout into itself at construction and lets Butter Knife
 * bind the title view and the back handler.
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

/**
 * App bar for the settings choice screens, with a back icon and a title the screen sets.
 */
public class SettingsToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_settings_title_tv)
    TextView tvTitle;

    public SettingsToolbar(Context context) {
        super(context);
        initView();
    }

    public SettingsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * This works only after initView has bound tvTitle, which both constructors do first.
     */
    public void setText(String title) {
        tvTitle.setText(title);
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_settings, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The view's context is cast to Activity; any context that is not an Activity, such as a
     * wrapper, makes the cast throw on a back tap.
     */
    @OnClick(R.id.toolbar_settings_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }
}
