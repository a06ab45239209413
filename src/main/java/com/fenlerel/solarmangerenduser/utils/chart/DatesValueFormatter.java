/*
 * Turns chart x-axis positions into date labels. Each axis value is rounded to the nearest index
 * into the supplied date list, and the date at that index is printed as a year or as a short month
 * name, depending on the period type. Anything else falls back to the library's default label.
 */
package com.fenlerel.solarmangerenduser.utils.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatesValueFormatter extends ValueFormatter {

    private List<Date> mDates;
    private DateSpinnerAdapter.Type mType;

    public DatesValueFormatter(List<Date> dates, DateSpinnerAdapter.Type type) {
        mDates = dates;
        mType = type;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest slot, so 2.6
        // gives index 3 and 2.4 gives index 2.
        int index = (int) (value + 0.5f);

        // Positions outside the list get the default numeric label instead of throwing, and so
        // does every value when the list is empty.
        if (index < 0 || index > mDates.size() - 1) {
            return super.getAxisLabel(value, axis);
        }

        switch (mType) {
            case YEARLY:
                return yearsFormat(mDates.get(index));
            case MONTHLY:
                return monthFormat(mDates.get(index));
            // Period types other than yearly and monthly are not formatted as dates.
            default:
                return super.getAxisLabel(value, axis);
        }
    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        return super.getBarLabel(barEntry);
    }

    private String monthFormat(Date date) {
        // "MMM" yields the abbreviated month name in the device's default locale, and a new
        // formatter is built on each call.
        return new SimpleDateFormat("MMM", Locale.getDefault()).format(date);
    }

    private String yearsFormat(Date date) {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
    }
}
