/*
 * Hosts a bar chart inside a ConstraintLayout that inflates its own layout, binds the chart view
 * and applies fixed chart and Y-axis styling once, during construction. Every constructor ends in
 * initView, so the chart field is bound before any configure method touches it. Later, setData
 * builds one dataset from the entries and colors, sets up the X axis for the given date range and
 * spinner type, then gives the data to the chart and animates the bars upward over 1000 ms.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.BarChartData;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;
import com.fenlerel.solarmangerenduser.utils.chart.DatesValueFormatter;
import com.fenlerel.solarmangerenduser.utils.chart.KWHValueFormatter;

import java.util.Date;
import java.util.List;

public class ConsumptionStatisticChartWidget extends ConstraintLayout {

    @BindView(R.id.consumption_statistic_barchart)
    BarChart mStatisticChart;

    public ConsumptionStatisticChartWidget(Context context) {
        super(context);
        initView();
    }

    public ConsumptionStatisticChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ConsumptionStatisticChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * barChartData must be non-null. The number of dates sets the X-axis span and label count, and
     * the chart reads the values from the entries. Calling this again replaces the data, rebuilds
     * the X axis and replays the animation.
     */
    public void setData(BarChartData barChartData) {

        List<Date> dateRange = barChartData.getDateRange();

        // The label is empty because the legend is turned off in configureBarChart.
        BarDataSet barChartSet = new BarDataSet(barChartData.getBarEntriesList(), "");
        barChartSet.setColors(barChartData.getColors());

        BarData barData = new BarData(barChartSet);

        configureBarData(barData);

        configureXAxis(dateRange, barChartData.getType());

        mStatisticChart.setData(barData);
        mStatisticChart.animateY(1000);
    }

    private void initView() {
        // Passing this as the root attaches the layout's children directly to the widget.
        // ButterKnife.bind has to run before configureBarChart, because mStatisticChart is null
        // until it does.
        View inflate = View.inflate(getContext(), R.layout.widget_consumption_statistic_chart, this);
        ButterKnife.bind(this, inflate);
        configureBarChart();
    }

    private void configureBarChart() {
        mStatisticChart.getDescription().setEnabled(false);
        mStatisticChart.getLegend().setEnabled(false);
        // With touch off, the chart cannot be zoomed, dragged or highlighted, so it only displays
        // data.
        mStatisticChart.setTouchEnabled(false);
        mStatisticChart.setFitBars(true);
        configureAxisLeft();
        configureAxisRight();
    }

    private void configureXAxis(List<Date> dateRange, DateSpinnerAdapter.Type type) {
        XAxis xAxis = mStatisticChart.getXAxis();
        xAxis.setGridColor(getResources().getColor(R.color.color_707070_20_opacity));
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_707070_20_opacity));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.color_C6C8D2));
        xAxis.setDrawGridLines(true);
        xAxis.setDrawGridLinesBehindData(true);
        xAxis.setCenterAxisLabels(true);
        // The label count is forced to one more than the number of dates, so the labels are spaced
        // evenly across the full axis range. For 3 dates there are 4 positions, at -0.5, 0.5, 1.5
        // and 2.5, one interval apart, and centering moves each label half an interval toward the
        // middle of its slot.
        xAxis.setLabelCount(dateRange.size() + 1, true);
        // Setting the minimum and maximum half a unit outside 0 and size-1 gives each x slot one
        // unit of width. For 3 dates the axis runs from -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setValueFormatter(new DatesValueFormatter(dateRange, type));
        xAxis.setAxisMaximum(dateRange.size() - 0.5f);
    }

    private void configureAxisRight() {
        YAxis axisRight = mStatisticChart.getAxisRight();
        // The right axis is only an edge line, since its labels and grid are off. Its colors still
        // match the left axis.
        axisRight.setDrawLabels(false);
        axisRight.setDrawGridLines(false);
        axisRight.setGridColor(getResources().getColor(R.color.color_707070_20_opacity));
        axisRight.setAxisLineColor(getResources().getColor(R.color.color_707070_20_opacity));
    }

    private void configureAxisLeft() {
        YAxis axisLeft = mStatisticChart.getAxisLeft();
        // With the minimum pinned at 0, bars grow from a zero baseline. Seven evenly spaced labels
        // are forced, and KWHValueFormatter renders their values.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setCenterAxisLabels(true);
        axisLeft.setLabelCount(7, true);
        axisLeft.setTextColor(getResources().getColor(R.color.color_C6C8D2));
        axisLeft.setValueFormatter(new KWHValueFormatter());
        axisLeft.setGridColor(getResources().getColor(R.color.color_707070_20_opacity));
        axisLeft.setAxisLineColor(getResources().getColor(R.color.color_707070_20_opacity));
    }

    private void configureBarData(BarData barData) {
        barData.setDrawValues(false);
        // A width of 0.5 x-units fills half of each one-unit slot, which leaves a gap between
        // neighbouring bars.
        barData.setBarWidth(0.5f);
    }
}
