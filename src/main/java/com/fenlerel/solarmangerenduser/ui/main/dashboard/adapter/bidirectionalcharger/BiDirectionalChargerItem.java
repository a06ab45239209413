/*
 * Holds a snapshot of one bidirectional charger for the dashboard, copied once from an IDevice in
 * the constructor and then read or edited through the IBiDirectionalChargerItem methods. Later
 * changes on the device are not seen here, and the setters change only this copy. The discharging
 * and charging limits come from the device's minimal and maximal available SOC. The slider values
 * and slider type are fixed values rather than read from the device.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.bidirectionalcharger;

import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;

import java.util.ArrayList;
import java.util.Arrays;

public class BiDirectionalChargerItem implements IBiDirectionalChargerItem {

    private double mCurrentPower;
    private double mConsumptionLast24HDischarged;
    private double mConsumptionLast24HCharged;

    private String mId;
    private int mSettingsType;
    private String mName;
    private int mContantCurrentSetting;

    private int mDischargingLimit;
    private int mChargingLimit;


    /**
     * Reads every field from the sensor at once, so the sensor must be non-null; no reference to
     * it is kept afterwards.
     */
    public BiDirectionalChargerItem(IDevice sensor) {

        mId = sensor.id();
        mSettingsType = sensor.carChargerSettingsType();
        mName = sensor.tag();

        mCurrentPower = sensor.getCurrentPowerBattery();
        mContantCurrentSetting = sensor.constantCurrentSetting();

        mConsumptionLast24HCharged = sensor.getChargedForLast24h();
        mConsumptionLast24HDischarged = sensor.getDischargedForLast24h();

        // The lower SOC bound becomes the discharging limit and the upper one the charging limit.
        mDischargingLimit = sensor.getMinimalSocAvailable();
        mChargingLimit = sensor.getMaximalSocAvailable();
    }



    @Override
    public String id() {
        return mId;
    }

    @Override
    public String name() {
        return mName;
    }

    @Override
    public int settingsType() {
        return mSettingsType;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    @Override
    public void updateSettings(int settingType) {
        mSettingsType = settingType;
    }

    @Override
    public void updateConstantCurrentSetting(int constantCurrentSettings) {
        mContantCurrentSetting = constantCurrentSettings;
    }

    @Override
    public int constantCurrentSetting() {
        return mContantCurrentSetting;
    }

    @Override
    public double getCurrentPower() {
        return mCurrentPower;
    }

    @Override
    public double getConsumptionForLast24HCharged() {
        return mConsumptionLast24HCharged;
    }

    @Override
    public double getConsumptionForLast24HDischarged() {
        return mConsumptionLast24HDischarged;
    }

    @Override
    public int dischargingLimit() {
        return mDischargingLimit;
    }

    @Override
    public void setDischargingLimit(int dischargingLimit) {
        mDischargingLimit = dischargingLimit;
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls; it
     * always holds 0 to 100 in steps of 20.
     */
    @Override
    public ArrayList<Integer> getValues() {
        return new ArrayList<>(Arrays.asList(0, 20, 40, 60, 80, 100));
    }

    @Override
    public int getChargingLimit() {
        return mChargingLimit;
    }

    @Override
    public void setChargingLimit(int chargingLimit) {
        mChargingLimit = chargingLimit;
    }

    @Override
    public String getSliderType() {
        return "set_with_1_step";
    }
}
