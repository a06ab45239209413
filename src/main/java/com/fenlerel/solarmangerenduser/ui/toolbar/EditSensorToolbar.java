/*
 * App bar for editing a sensor. It inflates its layout into itself, lets the host set the title
 * and the delete icon's click handler, and runs back navigation from the back icon.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.app.Activity;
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

public class EditSensorToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_edit_sensor_title_tv)
    TextView tvTitle;
    @BindView(R.id.toolbar_edit_sensor_delete_iv)
    ImageView ivDelete;

    public EditSensorToolbar(Context context) {
        super(context);
        initView();
    }

    public EditSensorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * This class sets no click action of its own on the delete icon; the host supplies it here.
     */
    public void setOnDeleteSensorClick(OnClickListener clickListener) {
        ivDelete.setOnClickListener(clickListener);
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_edit_sensor, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The cast needs an Activity context, and the tap runs that activity's back handling.
     */
    @OnClick(R.id.toolbar_edit_sensor_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }
}
