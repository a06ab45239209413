/*
 * Holds what the consumption statistic computes for the bar chart: the dates, one BarEntry per
 * date at the same index, one colour per stack and whether bars are months or years.
 */
package com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic;

import com.github.mikephil.charting.data.BarEntry;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;

import java.util.Date;
import java.util.List;

/**
 * One stacked bar per date, x = 0..n-1; the colors are the stacks' colors in stack order.
 */
public class BarChartData {

    /**
     * Index i labels the bar whose x is i, so this list and the entries must keep the same length
     * and order.
     */
    private List<Date> mDateRange;
    private List<BarEntry> mBarEntriesList;
    /**
     * One colour per stack value, in the order of each entry's float array.
     */
    private List<Integer> mColors;
    private DateSpinnerAdapter.Type mType;

    public BarChartData(List<Date> dateRange, List<BarEntry> barEntriesList, List<Integer> colors,
                        DateSpinnerAdapter.Type type) {
        mDateRange = dateRange;
        mBarEntriesList = barEntriesList;
        mColors = colors;
        mType = type;
    }

    public List<Date> getDateRange() {
        return mDateRange;
    }

    public List<BarEntry> getBarEntriesList() {
        return mBarEntriesList;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public DateSpinnerAdapter.Type getType() {
        return mType;
    }
}
