/*
 * Shows a week of energy figures as a grouped bar chart, with a production bar beside an import
 * bar for each day. The constructors inflate the layout, bind the chart view and style it once.
 * setValues then builds both data sets, groups them and animates them in. updateTodayValue later
 * swaps the last bar of each set in place. updateTodayValue reads the data that setValues
 * installed, so it needs a prior setValues call with non-empty lists.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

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
import com.github.mikephil.charting.data.BarEntry;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.utils.chart.KWHValueFormatter;
import com.fenlerel.solarmangerenduser.utils.chart.WeekValueFormatter;

import java.util.List;

public class EnergyBarChartWidget extends ConstraintLayout {

    /**
     * Null until ButterKnife.bind in initView assigns the chart found by this id in the inflated
     * layout.
     */
    @BindView(R.id.widget_energy_barchart_barchart)
    BarChart mBarChartWidget;

    public EnergyBarChartWidget(Context context) {
        super(context);
        initView();
    }

    public EnergyBarChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EnergyBarChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The production set becomes data set 0 and the import set data set 1, and updateTodayValue
     * depends on that order. When both lists are empty it returns early and whatever data the
     * chart already had stays shown.
     */
    public void setValues(List<BarEntry> productionList, List<BarEntry> importList) {
        if (productionList.isEmpty() && importList.isEmpty()) {
            return;
        }

        BarDataSet productionSet = formProductionSet(productionList);
        BarDataSet importSet = formConsumptionImportSet(importList);

        BarData data = new BarData(productionSet, importSet);
        // Grouping has to run after the BarData is built, because it rewrites the x position of
        // every entry in both sets.
        configureBarData(data);

        mBarChartWidget.setData(data);
        // The bars grow vertically over 1000 ms.
        mBarChartWidget.animateY(1000);
    }

    /**
     * Replaces the seventh bar of each set with the given entry and keeps its slot on the x axis.
     */
    public void updateTodayValue(BarEntry production, BarEntry importConsumption) {
        BarData barData = mBarChartWidget.getBarData();
        // Index 6 is the seventh entry, which is the last day when each group takes one x unit
        // over 0 to 7. This assumes each set has exactly seven entries, so that removeLast removes
        // this same entry.
        int todayXAxisIndex = 6;

        BarDataSet production_set = (BarDataSet) barData.getDataSetByIndex(0);
        // The x value is read before removal because groupBars has already shifted it. The new
        // entry copies that shifted x so it lands in the same slot.
        float todayPositionProduction = production_set.getEntryForIndex(todayXAxisIndex).getX();

        // The new entry is added only when an entry was actually removed, so the set never grows
        // past its size.
        if (production_set.removeLast()) {
            production.setX(todayPositionProduction);
            production_set.addEntry(production);
        }

        BarDataSet import_set = (BarDataSet) barData.getDataSetByIndex(1);
        float todayPositionConsumption = import_set.getEntryForIndex(todayXAxisIndex).getX();

        if (import_set.removeLast()) {
            importConsumption.setX(todayPositionConsumption);
            import_set.addEntry(importConsumption);
        }

        // notifyDataSetChanged recomputes the axis bounds from the changed entries, and invalidate
        // redraws the chart.
        mBarChartWidget.notifyDataSetChanged();
        mBarChartWidget.invalidate();
    }

    private void initView() {
        // View.inflate with this widget as parent attaches the layout and returns the widget, so
        // the binding searches the widget's own hierarchy.
        View root = View.inflate(getContext(), R.layout.widget_energy_barchart, this);
        ButterKnife.bind(this, root);
        // Styling must follow binding, since mBarChartWidget is null before it.
        configureBarChart();
    }

    private void configureBarChart() {
        mBarChartWidget.getDescription().setEnabled(false);
        mBarChartWidget.getLegend().setEnabled(false);
        // Turns off touch handling, so the chart cannot be zoomed, panned or highlighted.
        mBarChartWidget.setTouchEnabled(false);
        configureXAxis();
        configureAxisLeft();
        configureAxisRight();
    }

    private void configureXAxis() {
        XAxis xAxis = mBarChartWidget.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.color_C6C8D2));
        xAxis.setDrawGridLines(true);
        xAxis.setDrawGridLinesBehindData(true);
        // Labels are centred within each one-unit group, under each day, rather than placed on the
        // integer grid lines.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new WeekValueFormatter(getContext()));
        // The range 0 to 7 holds exactly seven groups of width 1.0 (see configureBarData).
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(7);
        xAxis.setGridColor(getResources().getColor(R.color.color_707070_20_opacity));
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_707070_20_opacity));
    }

    private void configureAxisRight() {
        YAxis right = mBarChartWidget.getAxisRight();
        right.setDrawLabels(false);
        right.setDrawGridLines(false);
        right.setGridColor(getResources().getColor(R.color.color_707070_20_opacity));
        right.setAxisLineColor(getResources().getColor(R.color.color_707070_20_opacity));
    }

    private void configureAxisLeft() {
        YAxis left = mBarChartWidget.getAxisLeft();
        left.setAxisMinimum(0);
        left.setCenterAxisLabels(true);
        // The second argument forces exactly five evenly spaced labels from 0 up to the axis
        // maximum.
        left.setLabelCount(5, true);
        left.setTextColor(getResources().getColor(R.color.color_C6C8D2));
        left.setValueFormatter(new KWHValueFormatter());
        left.setGridColor(getResources().getColor(R.color.color_707070_20_opacity));
        left.setAxisLineColor(getResources().getColor(R.color.color_707070_20_opacity));
    }

    public void setMaxLeftAxisValue(float maxValue){
    }

    /**
     * The import set gets these two colors, which the chart library applies in turn by entry
     * index, so neighbouring import bars alternate blue and red.
     */
    private int[] getColors() {
        return new int[]{getResources().getColor(R.color.energy_bar_chart_color_blue),
                getResources().getColor(R.color.energy_bar_chart_color_red)};
    }

    private BarDataSet formProductionSet(List<BarEntry> entries) {
        BarDataSet set = new BarDataSet(entries, "");
        set.setColor(getResources().getColor(R.color.energy_bar_chart_color_orange));
        return set;
    }

    private BarDataSet formConsumptionImportSet(List<BarEntry> entries) {
        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(getColors());
        return set;
    }

    private void configureBarData(BarData data) {
        // Group width = 2 × (0.16 bar + 0.04 bar space) + 0.6 group space = 1.0. Day i therefore
        // spans x = i to i + 1, and seven days end exactly at the axis maximum of 7.
        data.setBarWidth(0.16f);
        data.setDrawValues(false);
        data.groupBars(0, 0.6f, 0.04f);
    }
}
