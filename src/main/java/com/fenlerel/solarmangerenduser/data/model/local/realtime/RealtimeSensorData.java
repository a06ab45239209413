/*
 * Carries the real-time readings of one sensor, plus a map for fields that have no dedicated
 * member. Values are set one at a time through setters and read back unchanged, and nothing is
 * computed here. Boxed fields (power, SOC, switch state, temp power, last error, water temps) stay
 * null until set. The primitive percent, 24-hour totals and battery power default to 0, so a
 * reader cannot tell an unset primitive from a real zero.
 */
package com.fenlerel.solarmangerenduser.data.model.local.realtime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealtimeSensorData {
    private String mId;
    private String mSignal;
    private Integer mCurrentPower;
    private Double mSOC;
    private Integer mSwitchState;
    private String mLastError;
    private List<Double> mCurrentWaterTemp;

    private int mCurrentPercent;

    private double mConsumedForLast24h;
    private double mDischargedForLast24h;
    private double mChargedForLast24h;
    private double mCurrentPowerBattery;

    /**
     * Created with the object and never reassigned, so getDynamicFields never returns null; it is
     * a plain HashMap with no synchronization.
     */
    private Map<String, Object> mDynamicFields = new HashMap<>();
    /**
     * Kept apart from mCurrentPower; setting one never changes the other.
     */
    private Integer mTempCurrentPower;

    public void setId(String id) {
        mId = id;
    }

    public void setSignal(String signal) {
        mSignal = signal;
    }

    public void setCurrentPower(Integer currentPower) {
        mCurrentPower = currentPower;
    }

    public void setSOC(Double SOC) {
        mSOC = SOC;
    }

    public void setCurrentWaterTemp(List<Double> currentWaterTemp) {
        mCurrentWaterTemp = currentWaterTemp;
    }

    public void setSwitchState(Integer switchState) {
        mSwitchState = switchState;
    }

    public void setLastError(String lastError) {
        mLastError = lastError;
    }

    /**
     * Takes the value first and the key second, the reverse of Map.put. A repeated key replaces
     * the earlier value: putDynamicField(5, "mode") followed by putDynamicField(7, "mode") leaves
     * "mode" mapped to 7.
     */
    public void putDynamicField(Object value, String key) {
        mDynamicFields.put(key, value);
    }

    public String getId() {
        return mId;
    }

    public String getSignal() {
        return mSignal;
    }

    public Integer getCurrentPower() {
        return mCurrentPower;
    }

    public Double getSOC() {
        return mSOC;
    }

    public List<Double> getCurrentWaterTemp() {
        return mCurrentWaterTemp;
    }

    public Integer getSwitchState() {
        return mSwitchState;
    }

    public String getLastError() {
        return mLastError;
    }

    /**
     * Returns the live map, not a copy, so entries a caller adds or removes change this object's
     * state.
     */
    public Map<String, Object> getDynamicFields() {
        return mDynamicFields;
    }

    public Integer getTempCurrentPower() {
        return mTempCurrentPower;
    }

    public void setTempCurrentPower(Integer tempCurrentPower) {
        this.mTempCurrentPower = tempCurrentPower;
    }

    public double getConsumedForLast24h() {
        return mConsumedForLast24h;
    }

    public void setConsumedForLast24h(double consumedForLast24h) {
        this.mConsumedForLast24h = consumedForLast24h;
    }

    public void setCurrentPercent(int currentPercent) {
        mCurrentPercent = currentPercent;
    }

    public int getCurrentPercent() {
        return mCurrentPercent;
    }

    public void setDischargedForLast24h(double dischargedForLast24h) {
        mDischargedForLast24h = dischargedForLast24h;
    }

    public void setChargedForLast24h(double chargedForLast24h) {
        mChargedForLast24h = chargedForLast24h;
    }

    public double getDischargedForLast24h() {
        return mDischargedForLast24h;
    }

    public double getChargedForLast24h() {
        return mChargedForLast24h;
    }

    public void setCurrentPowerBattery(double currentPowerBattery) {
        this.mCurrentPowerBattery = currentPowerBattery;
    }

    public double getCurrentPowerBattery() {
        return mCurrentPowerBattery;
    }
}
