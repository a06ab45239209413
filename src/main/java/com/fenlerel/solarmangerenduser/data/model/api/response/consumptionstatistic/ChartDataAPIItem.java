/*
 * Gson-mapped JSON entry that pairs a sensor id with a consumption value and copies both into a
 * local ChartDataItem.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.consumptionstatistic;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.ChartDataItem;

public class ChartDataAPIItem {

    @SerializedName("sensorId")
    private String mSensorId;

    /**
     * A primitive double, so an absent "consumption" key leaves 0.0 rather than null.
     */
    @SerializedName("consumption")
    private double mConsumption;


    public ChartDataItem convertToChartDataItem() {
        return new ChartDataItem(mConsumption, mSensorId);
    }


}
