/*
 * Draws a boiler picture in a mode chosen by the caller's TemperatureViewState. At construction
 * the view inflates its layout and binds its container and four plate images. setData then does
 * one of two things. For a single-colour state it shows that state's image as the container
 * background and hides the plates. For the four-colour state it shows a plain boiler background
 * and tints each plate by the band its temperature falls in.
 */
package com.fenlerel.solarmangerenduser.ui.widget.tempview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.utils.DrawableHelper;

import java.util.List;

public class AskomaDeviceBoiler extends ConstraintLayout {

    /**
     * The plates are listed in layout order, and handleFourColorsState reads the temperature list
     * by the same indices.
     */
    @BindViews({R.id.widget_ad_boiler_first_plate,
            R.id.widget_ad_boiler_second_plate,
            R.id.widget_ad_boiler_third_plate,
            R.id.widget_ad_boiler_fourth_plate})
    List<ImageView> mBoilerPlates;

    @BindView(R.id.widget_ad_boiler_container)
    ConstraintLayout mContainer;

    @BindView(R.id.widget_ad_boiler_plates_container)
    ConstraintLayout mPlatesContainer;

    public AskomaDeviceBoiler(Context context) {
        super(context);
        initView();
    }

    public AskomaDeviceBoiler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AskomaDeviceBoiler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.widget_askoma_device_boiler, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Set image which depends on TemperatureViewState
     *
     * @param state is enum that defines how many colors we have to show on boiler
     * @param data  represent temperatures list
     */
    public void setData(TemperatureViewState state, List<Double> data) {

        // Any state other than FOUR_COLORS uses only its own drawable, so data is not read and may
        // be null there.
        if (state == TemperatureViewState.FOUR_COLORS) {
            handleFourColorsState(data);
        } else {
            handleOneColorState(state);
        }
    }

    private void handleOneColorState(TemperatureViewState state) {
        mPlatesContainer.setVisibility(GONE);
        mContainer.setBackgroundResource(state.getIconRes());
    }

    private void handleFourColorsState(List<Double> data) {
        mContainer.setBackgroundResource(R.drawable.ic_boiler_bg);
        mPlatesContainer.setVisibility(VISIBLE);
        // The loop runs over all four bound plates, so data needs at least four values or get(i)
        // throws; any extra values are ignored.
        for (int i = 0; i < mBoilerPlates.size(); i++) {
            setBoilerPlateColor(i, data.get(i));
        }
    }

    private void setBoilerPlateColor(int index, double value) {
        int colorId = 0;
        // The bands are below 20, 20 up to 35, 35 up to 65, and 65 or more. For example, 50.0
        // falls into the third band. NaN matches no branch, so colorId stays 0.
        if (value < 20.0) {
            colorId = R.color.color_0073e9;
        } else if (value >= 20.0 &&
                value < 35.0) {
            colorId = R.color.color_3998f9;
        } else if (value >= 35.0 &&
                value < 65.0) {
            colorId = R.color.energy_bar_chart_color_orange;
        } else if (value >= 65.0) {
            colorId = R.color.color_F53920;
        }
        // Tints a plate drawable with the chosen colour and sets it on the plate at the same
        // index.
        DrawableHelper.withContext(getContext())
                .withColor(colorId)
                .withDrawable(R.drawable.ic_boiler_plate)
                .tint()
                .applyTo(mBoilerPlates.get(index));
    }
}
