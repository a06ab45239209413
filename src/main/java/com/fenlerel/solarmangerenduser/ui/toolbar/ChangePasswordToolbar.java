/*
 * App bar for the change-password screen. It inflates its layout into itself, lets the host set
 * the header text, and runs back navigation when the back icon is tapped.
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

public class ChangePasswordToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_change_password_title_tv)
    TextView tvTitle;

    public ChangePasswordToolbar(Context context) {
        super(context);
        initView();
    }

    public ChangePasswordToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_change_password, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The context is cast to Activity on each tap, so any other context makes the tap throw. The
     * tap itself calls that activity's onBackPressed.
     */
    @OnClick(R.id.toolbar_change_password_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }
}
