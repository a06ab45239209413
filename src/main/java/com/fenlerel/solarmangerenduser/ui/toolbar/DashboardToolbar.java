/*
 * Dashboard app bar that inflates its layout into itself and forwards taps on the settings, menu
 * and support icons to a Listener that the host sets. The host also controls what it shows. It can
 * reveal the support icon, switch the menu icon between a dotted and a plain image, and show or
 * hide an error-count badge.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

public class DashboardToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_dashboard_logout_icon_iv)
    ImageView mMenuIconIv;
    /**
     * This field has no binding annotation, so initView looks it up by hand after binding.
     */
    TextView errorsCountTv;

    private Listener mListener;

    public interface Listener {
        void onSettingsClick();

        void onMenuClick();

        void onHelionSupportClick();
    }

    public DashboardToolbar(Context context) {
        super(context);
        initView();
    }

    public DashboardToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_dashboard, this);
        ButterKnife.bind(this, toolbar);

        // Runs after inflation, so the view with this id is already inside this toolbar.
        errorsCountTv = findViewById(R.id.toolbar_dashboard_errors_tv);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @OnClick(R.id.toolbar_dashboard_settings_iv)
    void onSettingsClick() {
        if (mListener != null) {
            mListener.onSettingsClick();
        }
    }

    /**
     * A tap on the icon bound to the logout id is reported to the listener as onMenuClick.
     */
    @OnClick(R.id.toolbar_dashboard_logout_icon_iv)
    void onLogoutClick() {
        if (mListener != null) {
            mListener.onMenuClick();
        }
    }

    @OnClick(R.id.toolbar_dashboard_support_iv)
    void onSupportClick() {
        if (mListener != null) {
            mListener.onHelionSupportClick();
        }
    }

    public void showSupport() {
        findViewById(R.id.toolbar_dashboard_support_iv).setVisibility(View.VISIBLE);
    }

    public void showDotOnMenu() {
        mMenuIconIv.setImageResource(R.drawable.ic_main_header_menu);
    }

    public void hideDotOnMenu() {
        mMenuIconIv.setImageResource(R.drawable.ic_main_header_menu_no_dot);
    }

    /**
     * The badge appears only for a positive count; for example, 3 shows "3". Zero or a negative
     * value sets it to GONE, so it takes no space.
     */
    public void setErrorsCount(int count) {
        if (count > 0) {
            errorsCountTv.setVisibility(VISIBLE);
            errorsCountTv.setText(String.valueOf(count));
        } else {
            errorsCountTv.setVisibility(GONE);
        }
    }
}
