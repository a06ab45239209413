/*
 * Mutable value object for one car charger. Id, name, switch state, power and 24-hour consumption
 * are set once in the constructor, while the settings type and constant current setting can be
 * changed later through the update methods.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.carcharger;

import java.util.ArrayList;
import java.util.List;

public class CarCharger implements ICarCharger {

    private String mId;
    private String mName;
    private int mSettingsType;
    private int mConstantCurrentSettings;
    /**
     * Boxed so a switch state can be null; the adapter treats null as 0.
     */
    private Integer mSwitchState;
    private double mCurrentPower;
    private double mConsumptionLast24H;

    public CarCharger(String id, String name, int settingsType, int constantCurrentSettings,
                      Integer switchState, double currentPower, double consumptionLast24H) {
        mId = id;
        mName = name;
        mSettingsType = settingsType;
        mConstantCurrentSettings = constantCurrentSettings;
        mSwitchState = switchState;
        mCurrentPower = currentPower;
        mConsumptionLast24H = consumptionLast24H;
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
    public String id() {
        return mId;
    }

    @Override
    public void updateSettingsType(int settingsType) {
        mSettingsType = settingsType;
    }

    @Override
    public int constantCurrentSetting() {
        return mConstantCurrentSettings;
    }

    @Override
    public void updateConstantCurrentSetting(int constantCurrentSettings) {
        mConstantCurrentSettings = constantCurrentSettings;
    }

    @Override
    public Integer getSwitchState() {
        return mSwitchState;
    }

    @Override
    public double getCurrentPower() {
        return mCurrentPower;
    }

    @Override
    public double getConsumptionForLat24H() {
        return mConsumptionLast24H;
    }


    /**
     * Builds count chargers named "Stub Car Charger: 0" onward, each with an empty id, settings
     * type 1, switch state 0 and zero power and consumption; a count of zero or less gives an
     * empty list. Because every id is empty, a lookup by id in the adapter matches only the first
     * of them.
     */
    public static List<ICarCharger> generateStub(int count) {
        List<ICarCharger> carChargers = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String name = "Stub Car Charger: " + i;

            ICarCharger stub = new CarCharger("", name, 1, 0, 0, 0, 0);
            carChargers.add(stub);
        }

        return carChargers;
    }
}
