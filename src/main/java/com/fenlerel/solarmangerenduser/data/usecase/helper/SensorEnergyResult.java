/*
 * Builds MPAndroidChart bar entries from the sorted energy lists: one plain bar per production
 * value, and one stacked bar of consumption and import for each index. When isUpdateWeek is set,
 * the seven calendar days ending today are computed first, and each list is reshaped to exactly
 * those days, with zero filling any missing day. The constructor's order matters: formWholeWeek
 * must run before the form methods, because addMissingDays reads mWeekDays. Bar x positions are
 * list indices, so index 0 is the earliest entry.
 */
package com.fenlerel.solarmangerenduser.data.usecase.helper;

import com.github.mikephil.charting.data.BarEntry;
import com.fenlerel.solarmangerenduser.data.model.local.EnergyValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SensorEnergyResult {

    private List<BarEntry> mProductionBarEntries;
    private List<BarEntry> mConsumptionImportBarEntries;

    //the last seven days, ending with today
    private List<Date> mWeekDays;

    /**
     * Set before either form method runs, since both of them read it.
     */
    private boolean isUpdateWeek;

    public SensorEnergyResult(List<EnergyValue> productionValues,
                              List<EnergyValue> consumptionValues,
                              List<EnergyValue> importValues,
                              boolean isUpdateWeek) {
        this.isUpdateWeek = isUpdateWeek;
        if (isUpdateWeek) {
            formWholeWeek();
        }
        formProductionValues(productionValues);
        formConsumptionImportValues(consumptionValues, importValues);
    }

    public List<BarEntry> getProductionBarEntries() {
        return mProductionBarEntries;
    }

    public List<BarEntry> getConsumptionImportBarEntries() {
        return mConsumptionImportBarEntries;
    }

    private void formProductionValues(List<EnergyValue> values) {
        mProductionBarEntries = new ArrayList<>();
        if (isUpdateWeek) {
            values = addMissingDays(values);
        }
        for (int i = 0; i < values.size(); i++) {
            mProductionBarEntries.add(new BarEntry(i, values.get(i).getValue()));
        }
    }

    private void formConsumptionImportValues(List<EnergyValue> consumptionValues, List<EnergyValue> importValues) {
        mConsumptionImportBarEntries = new ArrayList<>();
        if (isUpdateWeek) {
            consumptionValues = addMissingDays(consumptionValues);
            importValues = addMissingDays(importValues);
        }
        // Index i pairs the i-th consumption and import values, so the import list must have at
        // least as many entries as the consumption list or get throws; in week mode both lists
        // have seven entries.
        for (int i = 0; i < consumptionValues.size(); i++) {
            float consumptionValue = consumptionValues.get(i).getValue();
            float importValue = importValues.get(i).getValue();
            mConsumptionImportBarEntries.add(new BarEntry(i, new float[]{consumptionValue, importValue}));
        }
    }

    /**
     * For each of the seven week days, scans every value and keeps the last one whose server-side
     * day of month matches that date's local day of month; a day with no match gets a zero value
     * stamped with the date. The result always has seven entries, in mWeekDays order.
     */
    private List<EnergyValue> addMissingDays(List<EnergyValue> values) {
        List<EnergyValue> result = new ArrayList<>(7);
        for (Date date : mWeekDays) {
            EnergyValue existingValue = null;
            for (int j = 0; j < values.size(); j++) {
                final Integer dayOfWeek = getDayOfWeek(date.getTime());
                final Integer dayOfWeekServer = getDayOfWeekServer(values.get(j).getTime());
                if (dayOfWeek.equals(dayOfWeekServer)) {
                    existingValue = values.get(j);
                }
            }
            if (existingValue != null) {
                result.add(existingValue);
            } else {
                result.add(new EnergyValue(date.getTime(), 0f));
            }
        }
        return result;
    }

    /**
     * Starts from now and steps back one day six times, inserting each date at the front, so the
     * list runs from six days ago to today and every entry keeps the current time of day.
     */
    private void formWholeWeek() {
        mWeekDays = new ArrayList<>(7);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        mWeekDays.add(calendar.getTime());
        for (int i = 1; i < 7; i++) {
            calendar.add(Calendar.DATE, -1);
            mWeekDays.add(0, calendar.getTime());
        }
    }

    /**
     * Returns the day of the month in the device's default time zone.
     */
    private Integer getDayOfWeek(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(milliseconds));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the day of the month after moving the time two hours ahead of GMT, e.g. 23:30 GMT on
     * the 5th gives 6.
     */
    private Integer getDayOfWeekServer(long milliseconds) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTime(new Date(milliseconds));
        calendar.add(Calendar.HOUR, 2);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
