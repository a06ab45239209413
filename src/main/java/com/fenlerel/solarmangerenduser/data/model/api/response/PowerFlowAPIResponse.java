/*
 * Power flow snapshot from the server, holding production and consumption totals, the last update
 * time, a stream flag, sensors, arrows and an optional battery. The getters turn the nested API
 * objects into local models on each call: SensorAPIResponse into Sensor, ArrowAPIResponse into
 * Arrow and BatteryAPIResponse into Battery. Callers should check isBatteryExist or test battery()
 * for null before using the battery.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.Arrow;
import com.fenlerel.solarmangerenduser.data.model.local.Battery;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrow;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IBattery;

import java.util.ArrayList;
import java.util.List;

public class PowerFlowAPIResponse {

    @SerializedName("production")
    private int mProduction;

    @SerializedName("consumption")
    private int mConsumption;

    @SerializedName("lastUpdate")
    private long mLastUpdate;

    @SerializedName("streamActive")
    private boolean isActiveStream;

    @SerializedName("sensors")
    private List<SensorAPIResponse> mSensors;

    @SerializedName("arrows")
    private List<ArrowAPIResponse> mArrows;

    @SerializedName("battery")
    private BatteryAPIResponse mBattery;



    /**
     * Builds a new list on each call. A missing or empty "sensors" array gives an empty list,
     * never null.
     */
    public List<Sensor> getSensors() {
        List<Sensor> sensors = new ArrayList<>();
        if (mSensors != null && mSensors.size() > 0) {
            for (SensorAPIResponse sensorAPIResponse : mSensors) {
                sensors.add(sensorAPIResponse.convertToSensor());
            }
        }

        return sensors;
    }

    /**
     * A missing "arrows" array gives an empty list. Each call creates new Arrow objects from the
     * stored value and direction.
     */
    public List<IArrow> getArrows() {
        List<IArrow> arrows = new ArrayList<>();
        if (mArrows != null) {
            for (ArrowAPIResponse arrowAPIResponse : mArrows) {
                arrows.add(arrowAPIResponse.convertToArrow());
            }
        }
        return arrows;
    }

    public int getConsumption() {
        return mConsumption;
    }

    public int getProduction() {
        return mProduction;
    }

    /**
     * True only when the response held a "battery" object, which is the same case where battery()
     * returns non-null.
     */
    public boolean isBatteryExist() {
        return mBattery != null;
    }

    public boolean isActiveStream() {
        return isActiveStream;
    }

    /**
     * Returns null without a battery. Otherwise each call builds a new Battery from capacity,
     * charging and discharging.
     */
    public IBattery battery() {
        if (mBattery == null)
            return null;

        return mBattery.convertToBattery();
    }

    public long getLastUpdate() {
        return mLastUpdate;
    }

    /**
     * Private inner class, visible only here, that holds one arrow's numeric value and direction
     * string.
     */
    private class ArrowAPIResponse {

        @SerializedName("value")
        private double mValue;

        @SerializedName("direction")
        private String mDirection;

        Arrow convertToArrow() {
            return new Arrow(mDirection, mValue);
        }
    }


    /**
     * Private inner class that holds battery capacity and charge and discharge values as ints, so
     * any fractional part does not fit these fields.
     */
    private class BatteryAPIResponse {

        @SerializedName("capacity")
        private int mCapacity;

        @SerializedName("batteryCharging")
        private int mBatteryCharging;

        @SerializedName("batteryDischarging")
        private int mBatteryDischarging;

        Battery convertToBattery() {
            return new Battery(mCapacity, mBatteryCharging, mBatteryDischarging);
        }
    }

}
