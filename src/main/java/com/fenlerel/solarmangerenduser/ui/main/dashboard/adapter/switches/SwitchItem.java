/*
 * Holds a snapshot of one device for the switches list. The constructor copies from an IDevice its
 * id, indicator flag, charging type as the settings code, tag as the name, switch state and power
 * figures. Afterwards only the name and the settings code can change.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches;

import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;

public class SwitchItem implements ISwitchItem {

    private String mId;
    private boolean mDisplayIndicator;
    private String mName;
    private int mSettingsType;
    private Integer mSwitchState;
    private double mCurrentPower;
    private double mConsumptionLast24H;

    /**
     * Each value is read from dev once, so the item does not follow later device changes.
     */
    public SwitchItem(IDevice dev) {
        mId = dev.id();
        mDisplayIndicator = dev.displayIndicator();
        mSettingsType = dev.getChargingType();
        mName = dev.tag();
        mSwitchState = dev.getSwitchState();
        mCurrentPower = dev.getCurrentPower();
        mConsumptionLast24H = dev.getConsumptionForLast24h();
    }

    @Override
    public String id() {
        return mId;
    }

    @Override
    public boolean displayIndicator() {
        return mDisplayIndicator;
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
    public Integer getSwitchState() {
        return mSwitchState;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    /**
     * Stores the new code only. SwitchesAdapter.updateSettings then rebinds the row so the change
     * shows.
     */
    @Override
    public void setSettingsType(int settingsType){
        mSettingsType = settingsType;
    }

    @Override
    public double getCurrentPower() {
        return mCurrentPower;
    }

    @Override
    public double getConsumptionForLast24H() {
        return mConsumptionLast24H;
    }
}
