/*
 * Shows a home's power flow: a pie chart of consumption groups, a two-column grid of tags, five
 * animated arrows with power labels between the solar, battery, electric and home points, and a
 * battery level. Views are bound in onCreateView. After that, onViewCreated, onConnected and
 * onDataUpdated ask the injected mActions to load data, and mActions sends results back through
 * the display, visibility and speed methods below. Selecting a tag calls back into mActions to
 * load that group and to find which pie slice to highlight. Chart taps and the toolbar info button
 * are passed to the host activity through Listener.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter.IPowerFlowTag;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter.TagAdapter;
import com.fenlerel.solarmangerenduser.ui.toolbar.PowerFlowToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.BatteryView;
import com.fenlerel.solarmangerenduser.ui.widget.DotArrowView;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.ConsumptionStatisticDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment which is responsible to display power flow data
 */
public class PowerFlowFragment extends BaseFragment<PowerFlowContract.Actions> implements PowerFlowContract.View, TagAdapter.Listener {

    /**
     * Each bound field below is filled by ButterKnife.bind in initView, so it is null before
     * onCreateView has run and again after the unbinder clears it.
     */
    @BindView(R.id.fragment_powerflow_toolbar)
    PowerFlowToolbar mPfToolbar;
    @BindView(R.id.fragmet_powerflow_piechart)
    PieChart mPieChart;
    @BindView(R.id.fragment_powerflow_tas_rv)
    RecyclerView mRvTags;
    @BindView(R.id.fragment_powerflow_solar_electric_tv)
    TextView mTvSolarElectric;
    @BindView(R.id.fragment_powerflow_solar_battery_tv)
    TextView mTvSolarBattery;
    @BindView(R.id.fragment_powerflow_solar_home_tv)
    TextView mTvSolarHome;
    @BindView(R.id.fragment_powerflow_battery_home_tv)
    TextView mTvBatteryHome;
    @BindView(R.id.fragment_powerflow_electric_home_tv)
    TextView mTvElectricHome;
    @BindView(R.id.fragment_powerflow_solar_power_tv)
    TextView mTvSolarPower;
    @BindView(R.id.fragment_powerflow_home_power_tv)
    TextView mTvHomePower;
    @BindView(R.id.fragment_powerflow_solar_electric_arrow)
    DotArrowView mDaSolarElectric;
    @BindView(R.id.fragment_powerflow_solar_battery_arrow)
    DotArrowView mDaSolarBattery;
    @BindView(R.id.fragment_powerflow_solar_home_arrow)
    DotArrowView mDaSolarHome;
    @BindView(R.id.fragment_powerflow_battery_home_arrow)
    DotArrowView mDaBatteryHome;
    @BindView(R.id.fragment_powerflow_electric_home_arrow)
    DotArrowView mDaElectricHome;
    @BindView(R.id.fragment_powerflow_battery)
    ConstraintLayout mClBattery;
    @BindView(R.id.fragment_powerflow_battery_charge_tv)
    TextView mTvBatteryCharge;
    @BindView(R.id.fragment_powerflow_battery_widget)
    BatteryView mBvBattery;
    @BindView(R.id.fragment_powerflow_powerflow_container)
    NestedScrollView mSvPowerFlowContainer;
    @BindView(R.id.fragment_powerflow_empty_view)
    TextView mTvEmptyData;

    /**
     * Created in initRecyclerView, so it exists before onViewCreated starts the first load that
     * ends in displayPowerFlowTags.
     */
    private TagAdapter mTagAdapter;
    /**
     * The host activity, cast to Listener in onAttach; it stays null if no activity was available
     * then, and every use checks for that.
     */
    private Listener mListener;

    /**
     * Returns a new fragment on each call, with no arguments bundle; all data comes from mActions
     * once the view exists.
     */
    public static PowerFlowFragment getInstance() {
        return new PowerFlowFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection and the listener cast run only when an activity is present. The cast throws
        // ClassCastException if the activity does not implement Listener. Injection sets mActions,
        // which every later lifecycle step uses.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
            mListener = (Listener) getActivity();
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView binds the views and sets up the chart, tags and toolbar before the view is
        // returned, so the load started in onViewCreated finds every view ready.
        View view = inflater.inflate(R.layout.fragment_powerflow, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load of power flow data, started once the view hierarchy exists.
        mActions.loadPowerFLowInfo();
    }

    @Override
    public void onConnected() {
        super.onConnected();
        // Reloads after the connection comes back, because onDisconnected released the actions'
        // work.
        mActions.loadPowerFLowInfo();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // Releases the actions' current work while there is no connection.
        mActions.release();
    }

    @Override
    public void onDataUpdated() {
        mActions.loadPowerFLowInfo();
    }

    @Override
    public void displaySolarElectricPower(String powerText) {
        mTvSolarElectric.setText(powerText);
    }

    @Override
    public void displaySolarBatteryPower(String powerText) {
        mTvSolarBattery.setText(powerText);
    }

    @Override
    public void displaySolarHomePower(String powerText) {
        mTvSolarHome.setText(powerText);
    }

    @Override
    public void displayBatteryHomePower(String powerText) {
        mTvBatteryHome.setText(powerText);
    }

    @Override
    public void displayElectricHomePower(String powerText) {
        mTvElectricHome.setText(powerText);
    }

    @Override
    public void displaySolarPower(String powerText) {
        mTvSolarPower.setText(powerText);
    }

    @Override
    public void displayHomePower(String powerText) {
        Log.d("AAA", "power = " + powerText);
        mTvHomePower.setText(powerText);
    }

    @Override
    public void displayPowerFlowTags(List<IPowerFlowTag> powerFlowTags) {
        // Replaces the tag grid's contents; selection changes in the grid come back through
        // onTagFocusChanged.
        mTagAdapter.setItems(powerFlowTags);
    }

    @Override
    public void displayBatteryEnergy(int percent, int capacity) {
        // Example: percent 57 gives the text "57%", because %% writes a literal percent sign; the
        // battery widget receives both the percent and the capacity.
        mTvBatteryCharge.setText(String.format(Locale.getDefault(), "%d%%", percent));
        mBvBattery.setIsCharge(percent, capacity);
    }

    @Override
    public void showConsumptionStatisticDialog() {
        ConsumptionStatisticDialog dialog = new ConsumptionStatisticDialog();
        // Not cancelable, so back press or an outside touch does not dismiss it; the tag names it
        // within the child fragment manager.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "consumption_statistic_dialog");
    }

    /**
     * Both loading callbacks do nothing, so no loading indicator is shown.
     */
    @Override
    public void displayPowerFlowDataLoading() {
    }

    @Override
    public void hidePowerFlowDataLoading() {
    }

    @Override
    public void onPowerFlowApiError() {
        // After an API error, the last chart stays visible if displayPowerFlowData has ever set
        // data; otherwise the empty text replaces the whole power flow container.
        if (mPieChart.getData() != null) {
            showPowerFlowData();
        } else {
            hidePowerFlowData();
        }
    }

    @Override
    public void showPowerFlowData() {
        // The container and the empty text are always switched together, so exactly one of them is
        // shown.
        mSvPowerFlowContainer.setVisibility(View.VISIBLE);
        mTvEmptyData.setVisibility(View.GONE);
    }

    @Override
    public void hidePowerFlowData() {
        mSvPowerFlowContainer.setVisibility(View.GONE);
        mTvEmptyData.setVisibility(View.VISIBLE);
    }

    @Override
    public void pauseArrowsAnimation() {
        // The same five arrows are paused here and resumed in resumeArrowsAnimation.
        mDaSolarHome.pauseAnimation();
        mDaSolarBattery.pauseAnimation();
        mDaSolarElectric.pauseAnimation();
        mDaBatteryHome.pauseAnimation();
        mDaElectricHome.pauseAnimation();
    }

    @Override
    public void resumeArrowsAnimation() {
        mDaSolarHome.resumeAnimation();
        mDaSolarBattery.resumeAnimation();
        mDaSolarElectric.resumeAnimation();
        mDaBatteryHome.resumeAnimation();
        mDaElectricHome.resumeAnimation();
    }

    @Override
    public void displayPowerFlowData(List<PowerFlowGroup> powerFlowGroups) {
        // Prepare data
        List<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Entries and colors are built in one pass, so the i-th color belongs to the i-th slice;
        // setColors pairs them by index. A slice's size is the group's consumption cast to float,
        // and its label is the group's tag. Color.parseColor throws IllegalArgumentException for a
        // color string it cannot parse.
        for (PowerFlowGroup powerflowGroup : powerFlowGroups) {
            entries.add(new PieEntry((float) powerflowGroup.getConsumption(), powerflowGroup.tag()));
            colors.add(Color.parseColor(powerflowGroup.getColor()));
        }

        // Prepare data set
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // Slice values are not drawn, and configurePieChart turns entry labels off, so the chart
        // shows only colored slices.
        dataSet.setDrawValues(false);

        // Set data
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());

        // Apply data
        mPieChart.setData(data);
        // notifyDataSetChanged recomputes the chart from the new data, and invalidate then redraws
        // it.
        mPieChart.notifyDataSetChanged();
        mPieChart.invalidate();
    }

    @Override
    public void isVisibleSolarHomeArrow(boolean isVisible) {
        // The arrow and its power label are always shown or hidden together; GONE also removes
        // them from layout.
        if (isVisible) {
            mDaSolarHome.setVisibility(View.VISIBLE);
            mTvSolarHome.setVisibility(View.VISIBLE);
        } else {
            mDaSolarHome.setVisibility(View.GONE);
            mTvSolarHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleSolarBatteryArrow(boolean isVisible) {
        if (isVisible) {
            mDaSolarBattery.setVisibility(View.VISIBLE);
            mTvSolarBattery.setVisibility(View.VISIBLE);
        } else {
            mDaSolarBattery.setVisibility(View.GONE);
            mTvSolarBattery.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleSolarElectricArrow(boolean isVisible) {
        if (isVisible) {
            mDaSolarElectric.setVisibility(View.VISIBLE);
            mTvSolarElectric.setVisibility(View.VISIBLE);
        } else {
            mDaSolarElectric.setVisibility(View.GONE);
            mTvSolarElectric.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleBatteryHomeArrow(boolean isVisible) {
        if (isVisible) {
            mDaBatteryHome.setVisibility(View.VISIBLE);
            mTvBatteryHome.setVisibility(View.VISIBLE);
        } else {
            mDaBatteryHome.setVisibility(View.GONE);
            mTvBatteryHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleBattery(boolean isVisible) {
        // Hiding the battery also hides both arrows that touch it. The battery block uses
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        isVisibleBatteryHomeArrow(isVisible);
        isVisibleSolarBatteryArrow(isVisible);
        if (isVisible) {
            mClBattery.setVisibility(View.VISIBLE);
        } else {
            mClBattery.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void isVisibleElectricHomeArrow(boolean isVisible) {
        if (isVisible) {
            mDaElectricHome.setVisibility(View.VISIBLE);
            mTvElectricHome.setVisibility(View.VISIBLE);
        } else {
            mDaElectricHome.setVisibility(View.GONE);
            mTvElectricHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSolarHomeSpeed(double power) {
        // The arrow derives its animation duration from the given power; the other four speed
        // setters follow the same pattern for their own arrows.
        mDaSolarHome.setAnimationDuration(power);
    }

    @Override
    public void setSolarElectricSpeed(double power) {
        mDaSolarElectric.setAnimationDuration(power);
    }

    @Override
    public void setElectricHomeSpeed(double power) {
        mDaElectricHome.setAnimationDuration(power);
    }

    @Override
    public void setSolarBatterySpeed(double power) {
        mDaSolarBattery.setAnimationDuration(power);
    }

    @Override
    public void setBatteryHomeSpeed(double power) {
        mDaBatteryHome.setAnimationDuration(power);
    }

    @OnClick(R.id.fragmet_powerflow_piechart)
    void onPieChartClick() {
        // Tapping the chart asks the host activity to open consumption statistics; the tap is
        // ignored when no listener was attached.
        if (mListener != null) {
            mListener.onConsumptionStatisticClick();
        }
    }

    @Override
    public void onTagFocusChanged(IPowerFlowTag powerFlowTag, boolean isSelected) {
        if (isSelected) {
            // A selection loads the group's details, then looks up the slice index for the tag in
            // the chart's single data set; -1 means no slice matches, and nothing is highlighted.
            mActions.loadSelectedGroupInfo(powerFlowTag);

            // Highlight the matching pie entry
            int position = mActions.findEntryPositionByTag(powerFlowTag, mPieChart.getData().getDataSet());
            if (position != -1) {
                // Highlights x = position in data set 0 with false for the listener flag, so the
                // chart's selection listener is not called for this highlight.
                mPieChart.highlightValue(position, 0, false);
                mPieChart.invalidate();
            }

        } else {
            // Reset
            mPieChart.highlightValue(null, false);

            mActions.clearSelectedGroupInfo();
        }
    }

    private void initView(View view) {
        // Binding must come first, because configurePieChart, initRecyclerView and the toolbar
        // listener all use bound fields; the returned unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this, view));

        // Pie Chart
        configurePieChart();

        // Tags
        initRecyclerView();

        // Toolbar
        mPfToolbar.onInfoClick(view1 -> {
            if (mListener != null) {
                mListener.onPowerFlowDetailsClick();
            }
        });
    }

    private void initRecyclerView() {
        mTagAdapter = new TagAdapter();
        mTagAdapter.setListener(this);
        // Two columns, laid out vertically, not reversed.
        GridLayoutManager layoutManagerConsumer = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRvTags.setLayoutManager(layoutManagerConsumer);
        mRvTags.setAdapter(mTagAdapter);
        mRvTags.setItemAnimator(new DefaultItemAnimator());
        // Turns off nested scrolling for the tag list, so it does not take part in nested
        // scrolling with a scrolling parent.
        mRvTags.setNestedScrollingEnabled(false);
    }

    private void configurePieChart() {
        // The empty no-data text keeps the chart blank until displayPowerFlowData sets data.
        mPieChart.setNoDataText("");

        mPieChart.getDescription().setEnabled(false);
        // The hole takes 75 percent of the chart radius, which leaves a ring.
        mPieChart.setHoleRadius(75f);

        mPieChart.getLegend().setEnabled(false);
        mPieChart.setHoleColor(getResources().getColor(R.color.color_secondary_background));
        mPieChart.setRotationEnabled(false);
        // Taps do not highlight slices; a highlight comes only from tag selection in
        // onTagFocusChanged.
        mPieChart.setHighlightPerTapEnabled(false);
        // Animates the Y axis over 1000 ms with quadratic ease-in-out.
        mPieChart.animateY(1000, Easing.EaseInOutQuad);

        mPieChart.setDrawEntryLabels(false);

        mPieChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                // A single tap is the only gesture handled; it is passed to the host the same way
                // as onPieChartClick.
                if (mListener != null) {
                    mListener.onConsumptionStatisticClick();
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });
    }

    /**
     * Must be implemented by the host activity, because onAttach casts the activity to this type.
     */
    public interface Listener {
        void onConsumptionStatisticClick();

        void onPowerFlowDetailsClick();
    }

}
