/*
 * Shows an empty-state panel: it inflates widget_empty_devices into itself and binds the child
 * views, and callers then pick what to show through the setters. Each constructor inflates and
 * binds, so the view fields are ready once construction returns. configureForSmartMeter switches
 * the panel to a button-only look on the primary background.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlerel.solarmangerenduser.R;

public class EmptyDevicesWidget extends ConstraintLayout {

    /**
     * These fields are package-private so the matching binding class can assign them.
     */
    @BindView(R.id.description_tv)
    TextView tvDescription;

    @BindView(R.id.add_device_btn)
    FloatingActionButton btnAddDevice;

    @BindView(R.id.drag_drop_iv)
    ImageView ivDragEndDrop;

    @BindView(R.id.point_to_iv)
    ImageView pointTo;

    @BindView(R.id.widget_empty_device_parent)
    ConstraintLayout parent;

    public EmptyDevicesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyDevicesWidget(Context context) {
        super(context);
        initView();
    }

    public EmptyDevicesWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnAddDeviceClick(View.OnClickListener onAddDeviceClickListener) {
        btnAddDevice.setOnClickListener(onAddDeviceClickListener);
    }

    public void setDragEndDropVisible() {
        ivDragEndDrop.setVisibility(VISIBLE);
    }

    public void setDescription(String description) {
        tvDescription.setText(description);
    }

    public void setAddDeviceVisible() {
        btnAddDevice.show();
    }

    public void configureForSmartMeter() {
        btnAddDevice.show();
        // INVISIBLE keeps these views' space in the layout, unlike GONE.
        pointTo.setVisibility(INVISIBLE);
        tvDescription.setVisibility(INVISIBLE);
        parent.setBackgroundColor(getResources().getColor(R.color.color_primary_background));
    }

    private void initView() {
        // inflate with this as root adds the layout as children and returns this, so the bind
        // searches this view's own children.
        ButterKnife.bind(EmptyDevicesWidget.this, inflate(getContext(), R.layout.widget_empty_devices, this));
    }
}
