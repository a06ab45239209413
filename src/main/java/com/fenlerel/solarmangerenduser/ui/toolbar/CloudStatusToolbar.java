/*
 * App bar for the cloud-status screen whose only action is the back icon; a tap runs the hosting
 * activity's back handling.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;

public class CloudStatusToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_cloud_status_back_iv)
    ImageView mBackIv;

    public CloudStatusToolbar(Context context) {
        super(context);
        initView();
    }

    public CloudStatusToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_cloud_status, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The context is cast to BaseActivity, so this toolbar works only inside an activity of that
     * type; with any other context the tap throws.
     */
    @OnClick(R.id.toolbar_cloud_status_back_iv)
    void onBackBtnClick() {
        ((BaseActivity) getContext()).onBackPressed();
    }
}
