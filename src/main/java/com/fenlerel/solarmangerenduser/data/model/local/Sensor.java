/*
 * Holds the state of one device, both as a power-flow sensor and as a settings-screen device:
 * identity, connection, error, grouping, consumption, battery, charger, heater and widget fields,
 * plus a raw data map and a dynamic data map. Plain setters fill it and the interface getters read
 * it back. Some getters substitute a default, such as a fixed colour when none is set or none for
 * a missing error. The copy constructor shares several references with its source but gives the
 * copy a new dynamic-data map.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Sensor implements ISensor, IDevice {

    private String mId;
    private String mIp;
    private int mPriority;
    private String mSensorType;
    private String mSignal;
    private String mType;

    /**
     * Doubles as name(), the key PowerFlowData groups an untagged sensor under, so updateGroup
     * changes both.
     */
    private String mGroup;
    /**
     * Null means no error: hasError() is then false and errorCode() reports none.
     */
    private String mLastError;

    private HashMap<String, Object> mData;
    /**
     * When non-null, PowerFlowData groups the sensor under this tag instead of under its name.
     */
    private String mTag;
    private String mColor;

    /**
     * Summed per group by PowerFlowData; a group whose sum is negative is shown as 0.
     */
    private double mConsumption;
    /**
     * Set by setTranslationType; when non-null it replaces mType in translateType().
     */
    private String mTranslateType;
    private List<Object> mErrorCodes;

    private DeviceType mDeviceType;

    private double mCurrentPower;
    /**
     * Written by both updateCarChargerSettingsType and updateBiDirectionalSettingsType, so
     * carChargerSettingsType() returns whichever of them ran last.
     */
    private int mCarChargerSettingsType;
    /**
     * Boxed so that null can mean no switch; displayIndicator() tests only for null, so a state of
     * 0 still shows the indicator.
     */
    private Integer mSwitchState;
    private int mConstantCurrentSetting;

    private List<Double> mTemperatures;

    private int mChargingType;
    private boolean mHeatModeAuto;
    private int mHeaterStep;

    private double mTempCurrentPower;
    private double mConsumedForLast24h;
    private double mDischargedForLast24h;
    private double mCurrentPowerBattery;
    private double mChargedForLast24h;
    private int mMinimalSocAvailable;
    private int mMaximalSocAvailable;

    private int mCurrentPercent;
    private int mCurrentPercentOn;
    private int mCurrentPercentOnData;

    private HashMap<String, Object> mWidgetInfo;
    /**
     * Starts as an empty map in both constructors, so getDynamicData() returns non-null unless
     * setDynamicData is given null.
     */
    private Map<String, Object> mDynamicData;

    private boolean mIsWidgetHidden;
    private int mWidgetSequenceNumber;

    public Sensor() {
        mDynamicData = new HashMap<>();
    }

    /**
     * Copies most fields but leaves mCurrentPercentOn, mCurrentPercentOnData, both SoC limits and
     * mWidgetInfo at their defaults, and gives the copy its own empty dynamic-data map.
     */
    public Sensor(Sensor sensor) {
        mId = sensor.mId;
        mIp = sensor.mIp;
        mPriority = sensor.mPriority;
        mSensorType = sensor.mSensorType;
        mSignal = sensor.mSignal;
        mType = sensor.mType;
        mGroup = sensor.mGroup;
        mLastError = sensor.mLastError;
        mDeviceType = sensor.mDeviceType;
        mCarChargerSettingsType = sensor.mCarChargerSettingsType;
        mTag = sensor.mTag;
        mConsumption = sensor.mConsumption;
        mTranslateType = sensor.mTranslateType;
        mColor = sensor.mColor;
        mCurrentPower = sensor.mCurrentPower;
        // These are reference assignments, so the temperature list, the error-code list and the
        // data map are shared with the source, and an updateData call on either sensor shows up in
        // both.
        mTemperatures = sensor.mTemperatures;
        mErrorCodes = sensor.mErrorCodes;
        mData = sensor.getData();
        mSwitchState = sensor.mSwitchState;
        mConstantCurrentSetting = sensor.mConstantCurrentSetting;
        mChargingType = sensor.mChargingType;
        mHeatModeAuto = sensor.mHeatModeAuto;
        mHeaterStep = sensor.mHeaterStep;
        mTempCurrentPower = sensor.mTempCurrentPower;
        mDynamicData = new HashMap<>();
        mConsumedForLast24h =  sensor.mConsumedForLast24h;
        mDischargedForLast24h =  sensor.mDischargedForLast24h;
        mCurrentPowerBattery =  sensor.mCurrentPowerBattery;
        mChargedForLast24h =  sensor.mChargedForLast24h;
        mCurrentPercent = sensor.mCurrentPercent;
        mIsWidgetHidden = sensor.mIsWidgetHidden;
        mWidgetSequenceNumber = sensor.mWidgetSequenceNumber;
    }

    public void setId(String id) {
        mId = id;
    }
    public void setColor(String color) {
        mColor = color;
    }
    @Override
    public void setPriority(int priority) {
        mPriority = priority;
    }
    public void setSensorType(String sensorType) {
        mSensorType = sensorType;
    }
    public void setSignal(String signal) {
        mSignal = signal;
    }
    public void setType(String type) {
        mType = type;
    }
    public void setGroup(String group) {
        mGroup = group;
    }
    public void setLastError(String lastError) {
        mLastError = lastError;
    }
    public void setDeviceType(DeviceType deviceType) {
        mDeviceType = deviceType;
    }
    public void setCarChargerSettingsType (int carChargerSettingsType ) {mCarChargerSettingsType = carChargerSettingsType;}
    @Override
    public void setTag(String tag) {mTag = tag;}
    public void setConsumption(double consumption) {mConsumption = consumption;}
    public void setErrorCodes(List<Object> errorCodes) {mErrorCodes = errorCodes;}
    public void setDynamicData(Map<String, Object> dynamicData) {mDynamicData = dynamicData; }

    @Override
    public double getTempCurrentPower() {return mTempCurrentPower;}
    @Override
    public double getConsumptionForLast24h() {return mConsumedForLast24h;}
    @Override
    public double getDischargedForLast24h() {return mDischargedForLast24h;}
    @Override
    public double getChargedForLast24h() {return mChargedForLast24h;}
    @Override
    public int getMinimalSocAvailable() { return mMinimalSocAvailable; }
    @Override
    public int getMaximalSocAvailable() { return mMaximalSocAvailable; }
    @Override
    public double getCurrentPowerBattery() {return mCurrentPowerBattery;}
    public void setTempCurrentPower(double tempCurrentPower) {mTempCurrentPower = tempCurrentPower;}

    @Override
    public String id() {
        return mId;
    }

    @Override
    public String sensorType() {
        return mSensorType;
    }

    @Override
    public String type() {
        return mType;
    }

    @Override
    public String group() { return mGroup; }

    @Override
    public void updateGroup(String group) { mGroup = group; }

    /**
     * True only for the exact string connected; any other value, including a different case, gives
     * false, and a null signal throws NullPointerException.
     */
    @Override
    public boolean signal() {
        return mSignal.equals("connected");
    }

    @Override
    public String errorCode() { return mLastError == null ? "none" : mLastError;}

    @Override
    public int priority() {return mPriority;}

    @Override
    public boolean hasError() { return mLastError != null; }

    @Override
    public String tag() {
        return mTag;
    }

    /**
     * Returns the group rather than a separate name field, so PowerFlowData's key for an untagged
     * sensor is its group.
     */
    @Override
    public String name() {
        return mGroup;
    }

    @Override
    public double consumption() {
        return mConsumption;
    }

    @Override
    public String translateType() {
        return mTranslateType != null ? mTranslateType : mType;
    }
    @Override
    public void setTranslationType(String type) {
        mTranslateType = type;
    }



    @Override
    public String ip() {
        return mIp;
    }

    public void setConsumedForLast24h(double consumedin24h) {
        mConsumedForLast24h = consumedin24h;
    }

    public void setDischargedForLast24h(double dischargedin24h) {
        mDischargedForLast24h = dischargedin24h;
    }

    public void setChargedForLast24h(double chargedin24h) {
        mChargedForLast24h = chargedin24h;
    }

    public void setCurrentPowerBattery(double currentPowerBattery) {
        mCurrentPowerBattery = currentPowerBattery;
    }

    @Override
    public String color() {
        // Falls back to a fixed default colour when none is set, so this getter never returns
        // null.
        return mColor == null ? "#C6C8D2" : mColor;
    }

    @Override
    public DeviceType getDeviceType() {
        return mDeviceType;
    }

    @Override
    public int carChargerSettingsType() {
        return mCarChargerSettingsType;
    }

    @Override
    public int constantCurrentSetting() {
        return mConstantCurrentSetting;
    }

    @Override
    public void updateCarChargerSettingsType(int value) {
        mCarChargerSettingsType = value;
    }

    @Override
    public void updateBiDirectionalSettingsType(int value) {
        mCarChargerSettingsType = value;
    }

    @Override
    public boolean hasValue() {
        // True once any device type has been set, whatever its value.
        return mDeviceType != null;
    }

    @Override
    public boolean displayIndicator() {
        return mSwitchState != null;
    }

    public void setConstantCurrentSetting(int value) {
        mConstantCurrentSetting = value;
    }

    @Override
    public double getCurrentPower() {
        return mCurrentPower;
    }

    @Override
    public List<Double> getTemperatures() {
        return mTemperatures;
    }

    @Override
    public Integer getSwitchState() {
        return mSwitchState;
    }

    public void setSwitchState(Integer switchState) { mSwitchState = switchState; }

    public void setCurrentPower(double currentPower) {
        mCurrentPower = currentPower;
    }

    public void setTemperatures(List<Double> temperatures) {
        mTemperatures = temperatures;
    }

    @Override
    public void setIp(String ip) { mIp = ip; }

    public String getIp() { return mIp; }

    @Override
    public void setData(HashMap<String, Object> data) {
        mData = data;
    }

    /**
     * Merges the given entries into the existing map, replacing values for matching keys and
     * keeping the rest. mData must already exist, set through setData or the copy constructor,
     * because put on a null map throws.
     */
    @Override
    public void updateData(HashMap<String, Object> data) {
        Set<String> keys = data.keySet();
        for (String key: keys) {
            mData.put(key, data.get(key));
        }
    }

    @Override
    public HashMap<String, Object> getData() {
        return mData;
    }

    public void  setChargingType(int type) {
        mChargingType = type;
    }
    @Override
    public int getChargingType() {
        return mChargingType;
    }

    @Override
    public void updateAskomaSettings(int heaterStep, boolean autoMode) {
        mHeaterStep = heaterStep;
        mHeatModeAuto = autoMode;
    }

    @Override
    public int getHeaterStep() {
        return mHeaterStep;
    }

    @Override
    public int getCurrentPercentOn() {
        return mCurrentPercentOn;
    }

    @Override
    public boolean isHeatModeAuto() {
        return mHeatModeAuto;
    }

    public void setHeaterStep(int heaterStep) { mHeaterStep = heaterStep; }
    public void setCurrentPercentOn(int currentPercentOn) {
        mCurrentPercentOn = currentPercentOn;
    }
    public void setMinimalSocAvailable(int minimum) {
        mMinimalSocAvailable = minimum;
    }
    public void setMaximalSocAvailable(int maximum) {
        mMaximalSocAvailable = maximum;
    }
    /**
     * Stores into mCurrentPercentOnData, which getCurrentPercentOnData reads back; it is separate
     * from setCurrentPercentOn and setCurrentPercent.
     */
    public void setCurrentPercentData(int currentPercentOnData) {mCurrentPercentOnData = currentPercentOnData;}
    public void setCurrentPercent(int currentPercent) {
        mCurrentPercent = currentPercent;
    }
    @Override
    public int getCurrentPercent() {
        return mCurrentPercent;
    }

    @Override
    public int getCurrentPercentOnData() {return mCurrentPercentOnData;}

    public void setHeatModeAuto(boolean heatModeAuto) {
        mHeatModeAuto = heatModeAuto;
    }

    @Override
    public Object getFieldFromData(String key) {
        // Returns null when there is no data map, when the key is missing and when the key maps to
        // null, so callers cannot tell these cases apart.
        if (mData != null && mData.containsKey(key)) {
            return mData.get(key);
        }
        return null;
    }

    @Override
    public Map<String, Object> getDynamicData() {
        return mDynamicData;
    }

    @Override
    public HashMap<String, Object> getWidgetInfo() {
        // Null until setWidgetInfo is called, and the copy constructor does not carry it over.
        return mWidgetInfo;
    }

    public void setWidgetInfo(HashMap<String, Object> widgetInfo) {
        mWidgetInfo = widgetInfo;
    }

    @Override
    public int getWidgetSequenceNumber() {
        return mWidgetSequenceNumber;
    }

    public void setWidgetSequenceNumber(int widgetSequenceNumber) { mWidgetSequenceNumber = widgetSequenceNumber; }

    @Override
    public boolean isWidgetHidden() {
        return mIsWidgetHidden;
    }

    public void setIsWidgetHidden(boolean isWidgetHidden) {
        this.mIsWidgetHidden = isWidgetHidden;
    }
}
