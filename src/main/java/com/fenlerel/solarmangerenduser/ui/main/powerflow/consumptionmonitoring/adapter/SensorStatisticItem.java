/*
 * Value holder for the item interface, whose fields are set only in the constructor. Note the
 * argument order: name, consumption, then color. The adapter divides consumption by 1000 and
 * rounds it to show whole kWh.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter;

public class SensorStatisticItem implements ISensorStatisticItem {

    private String mGroupName;
    private int mConsumption;
    private String mColor;

    public SensorStatisticItem(String groupName, int consumption, String color) {
        mGroupName = groupName;
        mConsumption = consumption;
        mColor = color;
    }

    @Override
    public String color() {
        return mColor;
    }

    @Override
    public int consumption() {
        return mConsumption;
    }

    @Override
    public String groupName() {
        return mGroupName;
    }
}
