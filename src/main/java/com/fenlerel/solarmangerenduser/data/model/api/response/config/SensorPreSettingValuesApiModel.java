/*
 * Holds a preset of numeric device parameters read from fixed JSON keys, the last two spelled with
 * a capital C. Every field is an int except the comfort offset maximum, which is a double. A key
 * absent from the JSON leaves its field at 0, so a missing value reads the same as zero.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

public class SensorPreSettingValuesApiModel {

    @SerializedName("minPower")
    private int minPower;

    @SerializedName("switchOnDelay")
    private int switchOnDelay;

    @SerializedName("switchOffDelay")
    private int switchOffDelay;

    @SerializedName("minimalOnDuration")
    private int minimalOnDuration;

    @SerializedName("boilerTempOverproduction")
    private int boilerTempOverproduction;

    @SerializedName("boilerTempNormal")
    private int boilerTempNormal;

    @SerializedName("boilerTempReduced")
    private int boilerTempReduced;

    @SerializedName("ComfortOffsetMinimum")
    private int comfortOffsetMinimum;

    /**
     * A double rather than an int, so fractional values keep their decimals. A fractional value
     * for the int minimum, such as 1.5, makes Gson fail with a NumberFormatException.
     */
    @SerializedName("ComfortOffsetMaximum")
    private double comfortOffsetMaximum;


    public int getMinPower() {
        return minPower;
    }

    public int getSwitchOnDelay() {
        return switchOnDelay;
    }

    public int getSwitchOffDelay() {
        return switchOffDelay;
    }

    public int getMinimalOnDuration() {
        return minimalOnDuration;
    }

    public int getBoilerTempOverproduction() {
        return boilerTempOverproduction;
    }

    public int getBoilerTempNormal() {
        return boilerTempNormal;
    }

    public int getBoilerTempReduced() {
        return boilerTempReduced;
    }

    public int getComfortOffsetMinimum() {
        return comfortOffsetMinimum;
    }

    public double getComfortOffsetMaximum() {
        return comfortOffsetMaximum;
    }
}
