/*
 * Custom app bar that inflates its layout into itself and lets Butter Knife bind the title and the
 * back and save handlers. Back goes to the host Activity's onBackPressed. A save tap is passed to
 * the single listener set through setEndUserProfileToolbarListener.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

/**
 * App bar for the user profile, with a back icon, a title and a save action reported to the
 * listener.
 */
public class UserDetailedToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_user_detailed_title_tv)
    TextView tvTitle;

    /**
     * Only one listener is held; setting a new one replaces the old, and null stops save taps from
     * being reported.
     */
    private UserDetailedToolbarListener mListener;

    public interface UserDetailedToolbarListener {
        void onSave();
    }

    public UserDetailedToolbar(Context context) {
        super(context);
        initView();
    }

    public UserDetailedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setEndUserProfileToolbarListener(UserDetailedToolbarListener listener) {
        mListener = listener;
    }

    /**
     * Takes a string resource id, not text, and relies on tvTitle having been bound by initView.
     */
    public void setTitleText(@StringRes int title) {
        tvTitle.setText(title);
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_user_detailed, this);
        ButterKnife.bind(this, toolbar);
    }

    @OnClick(R.id.toolbar_user_detailed_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }

    @OnClick(R.id.toolbar_user_detailed_save_tv)
    void onSaveClick() {
        // With no listener set, a save tap does nothing.
        if (mListener != null) {
            mListener.onSave();
        }
    }
}
