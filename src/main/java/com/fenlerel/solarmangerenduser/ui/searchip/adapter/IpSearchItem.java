/*
 * Plain holder for one IP search result whose public fields back the interface accessors, so
 * select and unSelect only flip the flag that isSelected reports. The static generator builds a
 * numbered list of unselected items.
 */
package com.fenlerel.solarmangerenduser.ui.searchip.adapter;

import java.util.ArrayList;
import java.util.List;

public class IpSearchItem implements IIpSearchItem {

    public boolean isSelect;
    public String ipValue;
    public String sensorGroupName;

    @Override
    public String sensorGroupName() {
        return sensorGroupName;
    }

    @Override
    public String ipValue() {
        return ipValue;
    }

    @Override
    public void select() {
        isSelect = true;
    }

    @Override
    public void unSelect() {
        isSelect = false;
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    public static List<IIpSearchItem> generateIpItems(int numberOfItem) {
        List<IIpSearchItem> mLocalSensorsItems = new ArrayList<>();

        for (int i = 0; i < numberOfItem; i++) {
            IpSearchItem localSensorItem = new IpSearchItem();
            localSensorItem.isSelect = false;
            localSensorItem.ipValue = "203.0.113." + (10+i);
            localSensorItem.sensorGroupName = "Fronius Symo " + i;
            mLocalSensorsItems.add(localSensorItem);
        }

        return mLocalSensorsItems;
    }
}
