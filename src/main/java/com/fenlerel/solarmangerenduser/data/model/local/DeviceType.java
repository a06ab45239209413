/*
 * Pairs a nullable measured value with its DeviceValueType and takes its icon from that type, so
 * the icon always follows the type given at construction.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

public class DeviceType {
    private final DeviceValueType mType;
    private Double mValue;

    public DeviceType(Double value, DeviceValueType type) {
        mValue = value;
        mType = type;
    }

    public Double getValue() {
        return mValue;
    }

    public DeviceValueType getValueType() {
        return mType;
    }

    public int getIconRes() {
        return mType.getIconRes();
    }

}
