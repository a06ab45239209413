/*
 * Connects PowerFlowFragment's twenty bound fields to views found by id in the inflated layout,
 * and wires the pie chart's click to onPieChartClick. The constructor does every lookup and
 * returns only after all fields are set. unbind reverses this by nulling the fields and removing
 * the click listener. One instance serves one bind cycle: after unbind its target is cleared, and
 * a second unbind throws.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.toolbar.PowerFlowToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.BatteryView;
import com.fenlerel.solarmangerenduser.ui.widget.DotArrowView;

public class PowerFlowFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set; null once unbind has run, which marks the binding as
     * cleared.
     */
    private PowerFlowFragment target;

    /**
     * Kept only so unbind can remove the click listener set on the chart.
     */
    private View pieChartView;

    public PowerFlowFragment_ViewBinding(PowerFlowFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has another type, so a layout mismatch fails at bind time.
        target.mPfToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_toolbar, "field 'mPfToolbar'", PowerFlowToolbar.class);
        View view;
        // The chart is looked up once as a plain View, so the same reference serves the field, the
        // click listener and unbind.
        view = Utils.findRequiredView(source, R.id.fragmet_powerflow_piechart, "field 'mPieChart' and method 'onPieChartClick'");
        target.mPieChart = Utils.castView(view, R.id.fragmet_powerflow_piechart, "field 'mPieChart'", PieChart.class);
        pieChartView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so rapid taps do not call onPieChartClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPieChartClick();
            }
        });
        target.mRvTags = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_tas_rv, "field 'mRvTags'", RecyclerView.class);
        target.mTvSolarElectric = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_solar_electric_tv, "field 'mTvSolarElectric'", TextView.class);
        target.mTvSolarBattery = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_solar_battery_tv, "field 'mTvSolarBattery'", TextView.class);
        target.mTvSolarHome = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_solar_home_tv, "field 'mTvSolarHome'", TextView.class);
        target.mTvBatteryHome = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_battery_home_tv, "field 'mTvBatteryHome'", TextView.class);
        target.mTvElectricHome = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_electric_home_tv, "field 'mTvElectricHome'", TextView.class);
        target.mTvSolarPower = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_solar_power_tv, "field 'mTvSolarPower'", TextView.class);
        target.mTvHomePower = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_home_power_tv, "field 'mTvHomePower'", TextView.class);
        target.mDaSolarElectric = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_solar_electric_arrow, "field 'mDaSolarElectric'", DotArrowView.class);
        target.mDaSolarBattery = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_solar_battery_arrow, "field 'mDaSolarBattery'", DotArrowView.class);
        target.mDaSolarHome = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_solar_home_arrow, "field 'mDaSolarHome'", DotArrowView.class);
        target.mDaBatteryHome = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_battery_home_arrow, "field 'mDaBatteryHome'", DotArrowView.class);
        target.mDaElectricHome = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_electric_home_arrow, "field 'mDaElectricHome'", DotArrowView.class);
        target.mClBattery = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_battery, "field 'mClBattery'", ConstraintLayout.class);
        target.mTvBatteryCharge = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_battery_charge_tv, "field 'mTvBatteryCharge'", TextView.class);
        target.mBvBattery = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_battery_widget, "field 'mBvBattery'", BatteryView.class);
        target.mSvPowerFlowContainer = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_powerflow_container, "field 'mSvPowerFlowContainer'", NestedScrollView.class);
        target.mTvEmptyData = Utils.findRequiredViewAsType(source, R.id.fragment_powerflow_empty_view, "field 'mTvEmptyData'", TextView.class);
    }

    @Override
    public void unbind() {
        PowerFlowFragment target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes this binding count as cleared from this point
        // on.
        this.target = null;

        // Nulling each field stops the fragment from holding views after its view is gone.
        target.mPfToolbar = null;
        target.mPieChart = null;
        target.mRvTags = null;
        target.mTvSolarElectric = null;
        target.mTvSolarBattery = null;
        target.mTvSolarHome = null;
        target.mTvBatteryHome = null;
        target.mTvElectricHome = null;
        target.mTvSolarPower = null;
        target.mTvHomePower = null;
        target.mDaSolarElectric = null;
        target.mDaSolarBattery = null;
        target.mDaSolarHome = null;
        target.mDaBatteryHome = null;
        target.mDaElectricHome = null;
        target.mClBattery = null;
        target.mTvBatteryCharge = null;
        target.mBvBattery = null;
        target.mSvPowerFlowContainer = null;
        target.mTvEmptyData = null;

        // Removing the listener drops the chart's reference to the anonymous listener, which holds
        // the fragment.
        pieChartView.setOnClickListener(null);
        pieChartView = null;
    }
}
