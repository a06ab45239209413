/*
 * Gson-mapped consumption statistics response, converted into a local ConsumptionStatistic made of
 * sensor info, dated chart entries and total-consumption items. Each list is built on its own, and
 * a missing JSON array becomes an empty list. Building the sensor list first sorts mSensors in
 * place and then moves "Other" entries to the end. The deserialized object is therefore changed,
 * and the conversion re-sorts it each time it runs.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.consumptionstatistic;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.api.response.SensorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ChartData;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ChartDataItem;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ConsumptionStatistic;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConsumptionStatisticsAPIResponse {

    @SerializedName("sensors")
    private List<SensorAPIResponse> mSensors;

    @SerializedName("chartData")
    private List<ChartDataAPIResponse> mChartData;

    @SerializedName("totalConsumption")
    private List<ChartDataAPIItem> mTotalConsumptions;

    public ConsumptionStatistic convertToConsumptionStatistic() {
        return new ConsumptionStatistic(sensorsInfoList(), chartDataList(), chartDataItems());
    }

    private List<ISensorInfo> sensorsInfoList() {
        if (mSensors != null) {
            // Sensors whose containsTag() is true come first, and ties are ordered by
            // getComparedName(). For example, a tagged sensor "Zeta" comes before an untagged
            // "Alpha".
            Collections.sort(mSensors, new Comparator<SensorAPIResponse>() {
                @Override
                public int compare(SensorAPIResponse o1, SensorAPIResponse o2) {
                    int categoryDifference = Boolean.compare(o2.containsTag(), o1.containsTag());
                    if (categoryDifference == 0) {
                        return o1.getComparedName().compareTo(o2.getComparedName());
                    } else {
                        return Boolean.compare(o2.containsTag(), o1.containsTag());
                    }
                }
            });
        }
        // Runs after the sort, so sensors named "Other" end up at the tail no matter where the
        // comparator placed them.
        sortOther();

        List<ISensorInfo> list = new ArrayList<>();
        if (mSensors != null) {
            for (SensorAPIResponse model : mSensors) {
                list.add(model.convertToSensor());
            }
        }
        return list;
    }

    private List<ChartData> chartDataList() {
        List<ChartData> list = new ArrayList<>();
        if (mChartData != null) {
            for (ChartDataAPIResponse model : mChartData) {
                list.add(model.convertToChartData());
            }
        }
        return list;
    }

    private List<ChartDataItem> chartDataItems() {
        List<ChartDataItem> list = new ArrayList<>();
        if (mTotalConsumptions != null) {
            for (ChartDataAPIItem model : mTotalConsumptions) {
                list.add(model.convertToChartDataItem());
            }
        }
        return list;
    }

    /**
     * Moves sensors whose name equals "Other" (case-sensitive) to the end by removing and
     * re-appending them. The list size never changes, so the loop bound stays valid. The method
     * does nothing when the response had no "sensors" array.
     */
    private void sortOther(){
        if (mSensors == null) {
            return;
        }
        for (int i = 0; i < mSensors.size(); i++) {
                if (mSensors.get(i).getName().equals("Other")) {
                    mSensors.add(mSensors.remove(i));
                }
            }
    }

}
