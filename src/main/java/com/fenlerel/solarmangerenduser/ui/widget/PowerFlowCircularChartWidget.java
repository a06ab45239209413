/*
 * Displays power flow as a thin ring-shaped pie chart with animated arrows between the solar,
 * battery, electric and home points, plus an empty message and a loading spinner. initView
 * inflates the layout, binds the views and sets the chart's fixed look once. Callers then fill the
 * ring through setPowerFlowData, switch between the data container and the empty text with
 * showData and showEmptyData, and set each arrow's visibility and animation duration one at a
 * time. The spinner is toggled apart from the data/empty pair, while onPowerFlowApiError resets
 * all three together. Hiding the battery also hides both arrows attached to it.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;

import java.util.ArrayList;
import java.util.List;

public class PowerFlowCircularChartWidget extends ConstraintLayout {

    /**
     * ButterKnife.bind in initView assigns these fields from the inflated layout; every
     * constructor calls initView, so they are set before any public method can run.
     */
    @BindView(R.id.widget_power_flow_circularchart_piechart)
    PieChart mPieChartPowerFlow;
    @BindView(R.id.widget_power_flow_circularchart_solar_home_arrow)
    DotArrowView mDaSolarHome;
    @BindView(R.id.widget_power_flow_circularchart_solar_electric_arrow)
    DotArrowView mDaSolarElectric;
    @BindView(R.id.widget_power_flow_circularchart_battery_home_arrow)
    DotArrowView mDaBatteryHome;
    @BindView(R.id.widget_power_flow_circularchart_electric_home_arrow)
    DotArrowView mDaElectricHome;
    @BindView(R.id.widget_power_flow_circularchart_sollar_battery_arrow)
    DotArrowView mDaSolarBattery;
    @BindView(R.id.widget_power_flow_circularchart_battery_iv)
    ImageView mIvBattery;
    @BindView(R.id.widget_power_flow_circularchart_data_container)
    ConstraintLayout mClDataContainer;
    @BindView(R.id.widget_power_flow_circularchart_empty_tv)
    TextView mTvEmpty;
    @BindView(R.id.widget_power_flow_circularchart_loading)
    ProgressBar mPbLoading;

    public PowerFlowCircularChartWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public PowerFlowCircularChartWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PowerFlowCircularChartWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shows the chart area and hides the empty message; showEmptyData does the reverse, so after
     * either call exactly one of the two is visible and the spinner is left alone.
     */
    public void showData() {
        mTvEmpty.setVisibility(GONE);
        mClDataContainer.setVisibility(VISIBLE);
    }

    public void showEmptyData() {
        mTvEmpty.setVisibility(VISIBLE);
        mClDataContainer.setVisibility(GONE);
    }

    public void showLoading() {
        mPbLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mPbLoading.setVisibility(GONE);
    }

    /**
     * Builds one slice per group, in list order, with colors matched to slices by position. A null
     * or empty list clears the chart data, and because the no-data text is empty the chart area
     * then draws nothing.
     */
    public void setPowerFlowData(List<PowerFlowGroup> powerFlowGroups) {

        if (powerFlowGroups != null && !powerFlowGroups.isEmpty()) {
            List<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();

            for (PowerFlowGroup powerFlowGroup : powerFlowGroups) {
                // The chart sizes each slice by its share of the total, so consumptions of 300 and
                // 100 fill 75% and 25% of the ring.
                entries.add(new PieEntry((float) powerFlowGroup.getConsumption()));
                try {
                    // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException otherwise; that exception is caught below, so such
                    // a group still adds a slice but adds no color.
                    int color = Color.parseColor(powerFlowGroup.getColor());
                    colors.add(color);
                } catch (IllegalArgumentException e) {
                    // Ignore/do nothing
                }
            }

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);
            // No numbers are drawn on the slices; the ring shows proportions only.
            dataSet.setDrawValues(false);

            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new PercentFormatter());
            mPieChartPowerFlow.setData(pieData);
            // notifyDataSetChanged recomputes the chart's internal values from the new data and
            // invalidate schedules a redraw; without them the previous slices can stay on screen.
            mPieChartPowerFlow.notifyDataSetChanged();
            mPieChartPowerFlow.invalidate();
        } else {
            mPieChartPowerFlow.setData(null);
        }
    }

    /**
     * Returns whatever the chart currently holds, which is null after an empty list or after
     * onPowerFlowApiError.
     */
    public PieData getPowerFlowData() {
        return mPieChartPowerFlow.getData();
    }

    /**
     * Pauses the solar-home, solar-electric, battery-home and electric-home arrows;
     * resumeArrowsAnimation resumes the same four.
     */
    public void pauseArrowsAnimation() {
        mDaSolarHome.pauseAnimation();
        mDaSolarElectric.pauseAnimation();
        mDaBatteryHome.pauseAnimation();
        mDaElectricHome.pauseAnimation();
    }

    public void resumeArrowsAnimation() {
        mDaSolarHome.resumeAnimation();
        mDaSolarElectric.resumeAnimation();
        mDaBatteryHome.resumeAnimation();
        mDaElectricHome.resumeAnimation();
    }

    /**
     * Hidden arrows use GONE rather than INVISIBLE, so they take no layout space; the other four
     * toggles below follow the same rule.
     */
    public void isVisibleSolarHomeArrow(boolean visibility) {
        if (visibility)
            mDaSolarHome.setVisibility(VISIBLE);
        else
            mDaSolarHome.setVisibility(GONE);
    }

    public void isVisibleSolarElectricArrow(boolean visibility) {
        if (visibility)
            mDaSolarElectric.setVisibility(VISIBLE);
        else
            mDaSolarElectric.setVisibility(GONE);
    }

    public void isVisibleBatteryHomeArrow(boolean visibility) {
        if (visibility)
            mDaBatteryHome.setVisibility(VISIBLE);
        else
            mDaBatteryHome.setVisibility(GONE);
    }

    public void isVisibleSolarBatteryArrow(boolean visibility) {
        if (visibility)
            mDaSolarBattery.setVisibility(VISIBLE);
        else
            mDaSolarBattery.setVisibility(GONE);
    }

    public void isVisibleElectricHomeArrow(boolean visibility) {
        if (visibility)
            mDaElectricHome.setVisibility(VISIBLE);
        else
            mDaElectricHome.setVisibility(GONE);
    }

    /**
     * true shows only the battery icon and leaves both battery arrows as they are; false hides the
     * icon, the battery-home arrow and the solar-battery arrow, so showing the battery again does
     * not bring those arrows back on its own.
     */
    public void isVisibleBattery(boolean visibility) {
        if (visibility)
            mIvBattery.setVisibility(VISIBLE);
        else {
            isVisibleBatteryHomeArrow(false);
            isVisibleSolarBatteryArrow(false);
            mIvBattery.setVisibility(GONE);
        }
    }

    /**
     * The speed value goes unchanged to the arrow's setAnimationDuration; each of the five setters
     * targets exactly one arrow.
     */
    public void setSolarHomeSpeed(double speed) {
        mDaSolarHome.setAnimationDuration(speed);
    }

    public void setSolarBatterySpeed(double speed) {
        mDaSolarBattery.setAnimationDuration(speed);
    }

    public void setSolarElectricSpeed(double speed) {
        mDaSolarElectric.setAnimationDuration(speed);
    }

    public void setElectricHomeSpeed(double speed) {
        mDaElectricHome.setAnimationDuration(speed);
    }

    public void setBatteryHomeSpeed(double speed) {
        mDaBatteryHome.setAnimationDuration(speed);
    }

    /**
     * Hides the spinner, shows the empty text and drops the chart data, so a later
     * getPowerFlowData returns null.
     */
    public void onPowerFlowApiError() {
        hideLoading();
        showEmptyData();
        mPieChartPowerFlow.setData(null);
    }

    private void initView() {
        // Inflating with this widget as root attaches the layout inside it, and the returned root
        // is this widget, so bind finds every id within it.
        View view = inflate(getContext(), R.layout.widget_power_flow_circularchart, this);
        ButterKnife.bind(this, view);

        // The chart is display-only: touch, rotation and tap highlight are off, there is no
        // description or legend, and a hole of 75% of the radius in the secondary background color
        // leaves a thin ring.
        mPieChartPowerFlow.setTouchEnabled(false);
        mPieChartPowerFlow.setNoDataText("");
        mPieChartPowerFlow.getDescription().setEnabled(false);
        mPieChartPowerFlow.setHoleRadius(75);
        mPieChartPowerFlow.getLegend().setEnabled(false);
        mPieChartPowerFlow.setHoleColor(getResources().getColor(R.color.color_secondary_background));
        mPieChartPowerFlow.setRotationEnabled(false);
        mPieChartPowerFlow.setHighlightPerTapEnabled(false);
        // Starts a 1000 ms ease-in-out Y animation when the widget is constructed.
        mPieChartPowerFlow.animateY(1000, Easing.EaseInOutQuad);
    }
}
