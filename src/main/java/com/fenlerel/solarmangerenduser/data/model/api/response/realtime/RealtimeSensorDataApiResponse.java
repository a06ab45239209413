/*
 * Gson-mapped realtime reading for one sensor, converted into a local RealtimeSensorData. Boxed
 * fields stay null when their key is absent, while primitive doubles default to 0.0, so the
 * 24-hour and battery figures cannot show that they were missing. Fixed values are copied through
 * setters. Optional device-specific values are added through putDynamicField under their JSON key
 * names, and only when present.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.realtime;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeSensorData;

import java.util.ArrayList;
import java.util.List;

public class RealtimeSensorDataApiResponse {

    @SerializedName("_id") private String mId;
    @SerializedName("signal") private String mSignal;
    @SerializedName("currentPower") private Integer mCurrentPower;
    /**
     * Read from "currentPowerInvSm" and passed on through setTempCurrentPower, separately from
     * currentPower.
     */
    @SerializedName("currentPowerInvSm") private Integer mTempCurrentPower;
    @SerializedName("SOC") private Double mSOC;
    @SerializedName("currentWaterTemp") private Double mCurrentWaterTemp;
    @SerializedName("currentWaterTemp1") private Double mCurrentWaterTemp1;
    @SerializedName("currentWaterTemp2") private Double mCurrentWaterTemp2;
    @SerializedName("currentWaterTemp3") private Double mCurrentWaterTemp3;
    @SerializedName("switchState") private Integer mSwitchState;
    @SerializedName("last_error") private String mLastError;
    @SerializedName("consumedForLast24h") private double consumedForLast24h;
    @SerializedName("currentPercentOn") private Integer currentPercent;
    @SerializedName("dischargedForLast24Hours") private double dischargedFor24Hours;
    @SerializedName("currentPowerBattery") private double currentPowerBattery;
    @SerializedName("chargedForLast24Hours") private double chargedFor24Hours;
    @SerializedName("heatingAdjustment") private Integer heatingAdjustment;
    @SerializedName("onTimeToday") private Double onTimeToday;
    @SerializedName("tempInside") private Double tempInside;
    @SerializedName("tempOutside") private Double tempOutside;
    @SerializedName("warmWaterTemp") private Double warmWaterTemp;
    @SerializedName("currentOperationState") private Integer currentOperationState;
    @SerializedName("energyToday") private Double energyToday;
    @SerializedName("status1") private String status1;
    @SerializedName("status2") private String status2;
    @SerializedName("status3") private String status3;

    public RealtimeSensorData convertToRealtimeSensorData() {
        RealtimeSensorData response = new RealtimeSensorData();

        response.setId(mId);
        response.setSignal(mSignal);
        response.setCurrentPower(mCurrentPower);
        response.setTempCurrentPower(mTempCurrentPower);
        response.setSOC(mSOC);
        // Up to four water temperatures are merged into one list, and absent ones are dropped
        // rather than stored as null. List positions therefore do not map to fixed keys. For
        // example, if only "currentWaterTemp2" is present, it ends up at index 0.
        response.setCurrentWaterTemp(generateWaterTempList());
        response.setSwitchState(mSwitchState);
        response.setLastError(mLastError);
        response.setConsumedForLast24h(consumedForLast24h);

        // A missing "currentPercentOn" is stored as -1 instead of null, so -1 means "no value" in
        // RealtimeSensorData.
        if (currentPercent != null) {
            response.setCurrentPercent(currentPercent);
        } else {
            response.setCurrentPercent(-1);
        }
        response.setDischargedForLast24h(dischargedFor24Hours);
        response.setCurrentPowerBattery(currentPowerBattery);
        response.setChargedForLast24h(chargedFor24Hours);

        // Each dynamic field uses the same string as its JSON key. An absent value adds no entry
        // at all, rather than an entry holding null.
        if (heatingAdjustment != null)
            response.putDynamicField(heatingAdjustment, "heatingAdjustment");

        if (onTimeToday != null)
            response.putDynamicField(onTimeToday, "onTimeToday");

        if (tempInside != null)
            response.putDynamicField(tempInside, "tempInside");

        if (tempOutside != null)
            response.putDynamicField(tempOutside, "tempOutside");

        if (warmWaterTemp != null)
            response.putDynamicField(warmWaterTemp, "warmWaterTemp");

        if (currentOperationState != null)
            response.putDynamicField(currentOperationState, "currentOperationState");

        // Rounds down toward negative infinity to one decimal. For example, 12.37 gives
        // floor(123.7)/10 = 12.3, and -1.25 gives floor(-12.5)/10 = -1.3.
        if (energyToday != null)
            response.putDynamicField(Math.floor(energyToday * 10) / 10, "energyToday");

        if (status1 != null)
            response.putDynamicField(status1, "status1");

        if (status2 != null)
            response.putDynamicField(status2, "status2");

        if (status3 != null)
            response.putDynamicField(status3, "status3");

        return response;
    }

    /**
     * Collects the temperatures in key order: the unsuffixed key first, then 1, 2 and 3, skipping
     * nulls. It returns an empty list, never null, when none is present.
     */
    private List<Double> generateWaterTempList() {
        List<Double> temps = new ArrayList<>();
        if (mCurrentWaterTemp != null) {
            temps.add(mCurrentWaterTemp);
        }
        if (mCurrentWaterTemp1 != null) {
            temps.add(mCurrentWaterTemp1);
        }
        if (mCurrentWaterTemp2 != null) {
            temps.add(mCurrentWaterTemp2);
        }
        if (mCurrentWaterTemp3 != null) {
            temps.add(mCurrentWaterTemp3);
        }
        return temps;
    }
}
