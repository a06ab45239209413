package com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensorInfo;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.ISensorStatisticItem;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.SensorStatisticItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Consumption of the sensors over a range of months or years. Sensors are grouped by their tag,
 * or by their name when they have none, in the order of the sensor list (tagged first, "Other"
 * last); a group takes the colour of its first sensor.
 */
public class ConsumptionStatistic {

    private Map<String, List<ISensorInfo>> mGroups;
    private List<ChartData> mChartData;
    private List<ChartDataItem> mTotalConsumption;

    public ConsumptionStatistic(List<ISensorInfo> sensors, List<ChartData> chartData, List<ChartDataItem> totalConsumption) {
        mChartData = chartData;
        mTotalConsumption = totalConsumption;
        // LinkedHashMap keeps the groups in first-seen order, so rows, bar stacks and colors line
        // up by index.
        mGroups = new LinkedHashMap<>();
        for (ISensorInfo sensor : sensors) {
            // Sensors with the same tag share one group, as do untagged sensors with the same
            // name.
            String groupName = sensor.tag() != null ? sensor.tag() : sensor.name();
            List<ISensorInfo> group = mGroups.get(groupName);
            if (group == null) {
                group = new ArrayList<>();
                mGroups.put(groupName, group);
            }
            group.add(sensor);
        }
    }

    /**
     * One row per group with its total consumption in whole watt-hours.
     */
    public List<ISensorStatisticItem> getSensorStatisticItems() {
        List<ISensorStatisticItem> items = new ArrayList<>();
        for (Map.Entry<String, List<ISensorInfo>> group : mGroups.entrySet()) {
            // Rounded to whole watt-hours, so 1234.5 becomes 1235. A sensor matched by several
            // total items counts each of them.
            int consumption = (int) Math.round(groupConsumption(group.getValue(), mTotalConsumption));
            // A group is never empty, because it is only created in order to add a sensor.
            items.add(new SensorStatisticItem(group.getKey(), consumption, group.getValue().get(0).color()));
        }
        return items;
    }

    /**
     * One bar per month (or year) from the month (year) of from to that of to, oldest first. Each
     * bar stacks the groups' consumption in group order; a date the API sent no data for gets a
     * bar of zeros.
     */
    public BarChartData getBarChartData(Date from, Date to, DateSpinnerAdapter.Type type) {
        int step = type == DateSpinnerAdapter.Type.MONTHLY ? Calendar.MONTH : Calendar.YEAR;
        SimpleDateFormat keyFormat = new SimpleDateFormat(
                type == DateSpinnerAdapter.Type.MONTHLY ? "yyyy-MM" : "yyyy", Locale.US);

        List<Date> dateRange = new ArrayList<>();
        // The calendar and keyFormat both use the device's default zone, so each built date
        // formats to its own period key.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        // Yearly bars start on 1 January, so every date formats to its own year.
        if (step == Calendar.YEAR) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Inclusive of to. For example, monthly from 15 Jan to 10 Mar gives 1 Jan, 1 Feb and 1
        // Mar. If the period start of from is after to, the range is empty.
        while (!calendar.getTime().after(to)) {
            dateRange.add(calendar.getTime());
            calendar.add(step, 1);
        }

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < dateRange.size(); i++) {
            ChartData chartData = findChartData(keyFormat.format(dateRange.get(i)));
            // The stack length is the group count even when there is no data, so every bar has
            // exactly one value per color.
            float[] stack = new float[mGroups.size()];
            if (chartData != null) {
                int j = 0;
                for (List<ISensorInfo> group : mGroups.values()) {
                    stack[j++] = (float) groupConsumption(group, chartData.getItems());
                }
            }
            entries.add(new BarEntry(i, stack));
        }

        List<Integer> colors = new ArrayList<>();
        for (List<ISensorInfo> group : mGroups.values()) {
            // parseColor throws on a colour string it cannot parse.
            colors.add(Color.parseColor(group.get(0).color()));
        }
        return new BarChartData(dateRange, entries, colors, type);
    }

    /**
     * The API's date is matched by its "yyyy-MM" (or "yyyy") start, so "2024-03", "2024-03-01"
     * and an ISO time stamp of that day all fall on March 2024.
     */
    private ChartData findChartData(String dateKey) {
        for (ChartData chartData : mChartData) {
            // The first match wins, and entries with a null date are skipped.
            if (chartData.getDate() != null && chartData.getDate().startsWith(dateKey)) {
                return chartData;
            }
        }
        return null;
    }

    private double groupConsumption(List<ISensorInfo> group, List<ChartDataItem> items) {
        double consumption = 0;
        for (ISensorInfo sensor : group) {
            for (ChartDataItem item : items) {
                // A sensor with a null id never matches. Every sensor is compared with every item.
                if (sensor.id() != null && sensor.id().equals(item.getSensorId())) {
                    consumption += item.getConsumption();
                }
            }
        }
        return consumption;
    }
}
