/*
 * Lists the two kinds of device reading, each tying a string key to a drawable resource id;
 * DeviceType reads its icon from here.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.R;

public enum DeviceValueType {

    BATTERY("battery", R.drawable.ic_battery),
    TEMPERATURE("temperature", R.drawable.ic_temperature);

    private final String mValueType;
    private final int mIconRes;

    DeviceValueType(String value, int iconRes) {
        mValueType = value;
        mIconRes = iconRes;
    }

    public String getValueType() {
        return mValueType;
    }

    public int getIconRes() {
        return mIconRes;
    }
}
