/*
 * Pairs a consumption value with the sensor id it belongs to; the statistic sums these per group
 * by matching ids.
 */
package com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic;

/**
 * One sensor's consumption in watt-hours.
 */
public class ChartDataItem {

    private double mConsumption;
    /**
     * Matched with equals against a sensor's id; an id that no sensor has is left out of every
     * sum.
     */
    private String mSensorId;

    public ChartDataItem(double consumption, String sensorId) {
        mConsumption = consumption;
        mSensorId = sensorId;
    }

    public double getConsumption() {
        return mConsumption;
    }

    public String getSensorId() {
        return mSensorId;
    }
}
