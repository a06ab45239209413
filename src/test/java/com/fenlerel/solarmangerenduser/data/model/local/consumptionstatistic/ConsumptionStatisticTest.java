/*
 * Parses a consumption statistics reply with Gson, converts it to ConsumptionStatistic and checks
 * the monthly bar data from January to March when only February has readings.
 */
package com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic;

import com.fenlerel.solarmangerenduser.data.model.api.response.consumptionstatistic.ConsumptionStatisticsAPIResponse;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ConsumptionStatisticTest {

    @Test
    public void barsStackEachTagGroupPerMonthWithZerosForMonthsWithoutData() {
        // Boiler and Heat pump share the Heating tag and Car has none, so February should stack
        // two values: 100 + 50 = 150 for Heating and 30 for Car.
        String json = "{\"sensors\":["
                + "{\"id\":\"a\",\"name\":\"Boiler\",\"tag\":\"Heating\",\"color\":\"#FF0000\"},"
                + "{\"id\":\"b\",\"name\":\"Heat pump\",\"tag\":\"Heating\",\"color\":\"#00FF00\"},"
                + "{\"id\":\"c\",\"name\":\"Car\",\"color\":\"#0000FF\"}],"
                + "\"chartData\":[{\"date\":\"2024-02\",\"devices\":["
                + "{\"sensorId\":\"a\",\"consumption\":100},{\"sensorId\":\"b\",\"consumption\":50},"
                + "{\"sensorId\":\"c\",\"consumption\":30}]}],"
                + "\"totalConsumption\":[{\"sensorId\":\"a\",\"consumption\":100},"
                + "{\"sensorId\":\"b\",\"consumption\":50},{\"sensorId\":\"c\",\"consumption\":30}]}";
        ConsumptionStatistic statistic = new Gson()
                .fromJson(json, ConsumptionStatisticsAPIResponse.class).convertToConsumptionStatistic();

        // GregorianCalendar months are zero-based, so 0 and 2 mean January and March, which gives
        // three months in the range.
        BarChartData bars = statistic.getBarChartData(
                new GregorianCalendar(2024, 0, 1).getTime(),
                new GregorianCalendar(2024, 2, 31).getTime(),
                DateSpinnerAdapter.Type.MONTHLY);

        List<BarEntry> entries = bars.getBarEntriesList();
        assertEquals(3, bars.getDateRange().size());
        // January and March have no chart data but still get a bar with one zero for each group.
        assertArrayEquals(new float[]{0f, 0f}, entries.get(0).getYVals(), 0f);
        assertArrayEquals(new float[]{150f, 30f}, entries.get(1).getYVals(), 0f);
        assertArrayEquals(new float[]{0f, 0f}, entries.get(2).getYVals(), 0f);
        // The first colour is the first sensor's #FF0000 with full alpha, which matches the
        // Heating group taking the colour of its first member.
        assertEquals(0xFFFF0000, (int) bars.getColors().get(0));
    }
}
