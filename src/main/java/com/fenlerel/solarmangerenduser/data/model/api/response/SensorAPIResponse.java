/*
 * Holds one device entry as Gson parses it from the API and turns it into the app's local Sensor
 * model. convertToSensor copies the scalar fields straight across, then reads typed settings out
 * of the loosely typed data and widgetInfo maps, and hands the value_type block to the nested
 * converter. The tag can arrive either as a plain string or as an object with an id, so getTag,
 * getComparedName and the conversion all read it through getTagId.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.DeviceType;
import com.fenlerel.solarmangerenduser.data.model.local.DeviceValueType;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorAPIResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("priority")
    private int mPriority;

    @SerializedName("type")
    private String mType;

    @SerializedName("device_type")
    private String mSensorType;

    @SerializedName("last_error")
    private String mLastError;

    @SerializedName("signal")
    private String mSignal;

    @SerializedName("device_group")
    private String mGroup;

    @SerializedName("name")
    private String mName;

    @SerializedName("consumption")
    private double mConsumption;

    @SerializedName("color")
    private String mColor;

    /**
     * The element type is left open; the list goes to Sensor.setErrorCodes as parsed.
     */
    @SerializedName("errorcodes")
    List<Object> mErrorcodes;

    @SerializedName("value_type")
    private ValueTypeAPIResponse mValueType;

    /**
     * Free-form map. For Object values Gson builds a Double for every JSON number, a Boolean for
     * true/false and an ArrayList for arrays, which is why convertToSensor casts numbers through
     * double.
     */
    @SerializedName("data")
    private HashMap<String, Object> mData;

    @SerializedName("widgetInfo")
    private HashMap<String, Object> mWidgetInfo;

    @SerializedName("switchState")
    private Integer mSwitchState;

    @SerializedName("smartPlugChargingType")
    private Integer mSmartPlugChargingType;

    /**
     * Either a JSON string or a JSON object, kept as Object so getTagId can tell the two shapes
     * apart.
     */
    @SerializedName("tag")
    private Object mTag;

    @SerializedName("ip")
    String mIp;

    /**
     * Maps the value_type object to a DeviceType. Only "temperature" and "battery" are recognised
     * and any other type yields null, so a Sensor can get a null device type even when value_type
     * is present.
     */
    private class ValueTypeAPIResponse {
        @SerializedName("type")
        private String mType;

        @SerializedName("value")
        private double mValue;


        public DeviceType convertToDeviceType() {
            switch (mType) {
                case "temperature":
                    return new DeviceType(mValue, DeviceValueType.TEMPERATURE);
                case "battery":
                    return new DeviceType(mValue, DeviceValueType.BATTERY);
            }
            return null;
        }
    }

    /**
     * Builds a new Sensor on each call. Keys missing from the JSON arrive as null for object
     * fields and as 0 for the int and double fields, and those zeros are copied as they are.
     */
    public Sensor convertToSensor() {
        Sensor sensor = new Sensor();
        sensor.setId(mId);
        sensor.setIp(mIp);
        sensor.setPriority(mPriority);
        sensor.setSensorType(mSensorType);
        sensor.setSignal(mSignal);
        sensor.setType(mType);

        // device_group is optional; without it the device's name is used as its group, so a device
        // named "Boiler" with no group gets group "Boiler".
        if (mGroup != null) {
            sensor.setGroup(mGroup);
        } else {
            sensor.setGroup(mName);
        }
        sensor.setLastError(mLastError);
        sensor.setTag(getTagId());
        sensor.setConsumption(mConsumption);
        sensor.setColor(mColor);
        sensor.setErrorCodes(mErrorcodes);
        if (mValueType != null)
            sensor.setDeviceType(mValueType.convertToDeviceType());
        sensor.setData(mData);
        sensor.setWidgetInfo(mWidgetInfo);
        sensor.setSwitchState(mSwitchState);
        // Boxed, so an absent value leaves setChargingType uncalled instead of passing 0.
        if (mSmartPlugChargingType != null)
            sensor.setChargingType(mSmartPlugChargingType);


        // Each key is read only when present. Numbers come out of Gson as Double, so they are
        // unboxed to double and then cast to int, which truncates: 16.0 gives 16 and 7.9 gives 7.
        // A value of another JSON type throws ClassCastException.
        if (mData != null) {
            if (mData.get("constantCurrentSetting") != null)
                sensor.setConstantCurrentSetting((int) ((double) mData.get("constantCurrentSetting")));
            if (mData.get("chargingMode") != null)
                sensor.setCarChargerSettingsType((int) ((double) mData.get("chargingMode")));
            if (mData.get("currentPower") != null)
                sensor.setCurrentPower((double) mData.get("currentPower"));
            // An absent tempCurrentPower is stored as -1.0, while other absent keys are simply
            // skipped; this happens only when data itself exists.
            if (mData.get("tempCurrentPower") != null)
                sensor.setTempCurrentPower((double) mData.get("tempCurrentPower"));
            else
                sensor.setTempCurrentPower(-1.0);

            // temps is a JSON array, which Gson builds as an ArrayList holding Double values.
            if (mData.get("temps") != null)
                sensor.setTemperatures((ArrayList<Double>) mData.get("temps"));

            if (mData.get("chargingTimes") != null)
                sensor.setChargingType((int) ((double) mData.get("chargingTimes")));

            // Must be a JSON boolean; Gson hands it over as Boolean.
            if (mData.get("heatModeAuto") != null)
                sensor.setHeatModeAuto((boolean) mData.get("heatModeAuto"));

            if (mData.get("heaterstep") != null)
                sensor.setHeaterStep((int) ((double) mData.get("heaterstep")));

            //DeviceParams
            if (mData.get("powerSettingPercent") != null)
                sensor.setCurrentPercentOn((int) ((double) mData.get("powerSettingPercent")));
            if (mData.get("currentPercentOn") != null)
                sensor.setCurrentPercentData((int) ((double) mData.get("currentPercentOn")));

            if (mData.get("minimalSocAvailable") != null)
                sensor.setMinimalSocAvailable((int) ((double) mData.get("minimalSocAvailable")));
            if (mData.get("maximalSocAvailable") != null)
                sensor.setMaximalSocAvailable((int) ((double) mData.get("maximalSocAvailable")));
        }
        // widgetInfo follows the same rules: the sequence number goes through double to int, and
        // the hidden flag must be a JSON boolean.
        if (mWidgetInfo != null) {
            if (mWidgetInfo.get("widgetSequenceNumber") != null)
                sensor.setWidgetSequenceNumber((int) ((double) mWidgetInfo.get("widgetSequenceNumber")));
            if (mWidgetInfo.get("isWidgetHidden") != null)
                sensor.setIsWidgetHidden((boolean) mWidgetInfo.get("isWidgetHidden"));
        }

        return sensor;
    }

    /**
     * Same result as getTagId: null when the tag is absent or has another shape.
     */
    public String getTag() {
        return getTagId();
    }

    public String getName() {
        return mName;
    }

    public boolean containsTag() {
        return mTag != null;
    }

    /**
     * Returns the tag id when a tag exists and the name otherwise. A tag object without an id
     * still returns null here rather than falling back to the name.
     */
    @Nullable
    public String getComparedName() {
        if (mTag != null)
            return getTagId();
        else
            return mName;
    }

    /**
     * Reads the id out of a tag object, or the tag itself when it is a string. A missing tag or
     * any other tag shape gives null, and a non-string id inside the object throws
     * ClassCastException.
     */
    @Nullable
    private String getTagId() {

        if (mTag != null) {
            if (mTag instanceof Map)
                return (String) ((Map<String, Object>) mTag).get("id");
            if (mTag instanceof String)
                return (String) mTag;
        }
        return null;
    }
}
