/*
 * Gson-mapped JSON object for one dated chart entry. convertToChartData keeps the date string and
 * converts each device entry through ChartDataAPIItem into the local ChartData.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.consumptionstatistic;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ChartData;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ChartDataItem;

import java.util.ArrayList;
import java.util.List;

public class ChartDataAPIResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("devices")
    private List<ChartDataAPIItem> mChartItems;


    public ChartData convertToChartData() {
        return new ChartData(chartDataItems(), mDate);
    }

    private List<ChartDataItem> chartDataItems() {
        List<ChartDataItem> items = new ArrayList<>();
        // A missing "devices" key yields an empty list, so ChartData gets an empty list rather
        // than null.
        if (mChartItems != null) {
            for (ChartDataAPIItem item : mChartItems) {
                items.add(item.convertToChartDataItem());
            }
        }
        return items;
    }


}
