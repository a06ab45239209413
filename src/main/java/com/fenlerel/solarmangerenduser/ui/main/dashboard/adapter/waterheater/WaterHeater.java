/*
 * Holds one water heater's readings, mode and heater step, plus slider settings taken from an
 * optional local config. Construction picks the slider type: "range" when there is no config or it
 * has no type, otherwise the config's type together with its value list, write field and percent
 * flag. In "set" mode the stored step is a real value from the list, while the slider works with
 * list indexes, so heaterSliderStep and setHeaterStep convert between the two. The copy
 * constructor gives the adapter a snapshot it can restore after a failed update.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.waterheater;

import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterSettingConfig;
import com.fenlerel.solarmangerenduser.utils.AppLang;

import java.util.ArrayList;

public class WaterHeater implements IWaterHeater {
    private String mName;
    private String mId;
    private double mPower;
    private double mConsumption;
    private double mTemperature;
    private boolean mHeatModeAuto;
    private int mHeaterStep;

    private AppLang mLang;
    private WaterHeaterSettingConfig mConfig;

    private String mType;
    private ArrayList<Integer> mValues;
    private String mFieldToWrite;
    /**
     * Fixed at 100; no code here changes it.
     */
    private int maxValue = 100;
    private int mCurrentPercent;
    private boolean mDataInPercent; // if data in local config stored in percent or in values representation

    /**
     * Snapshot copy used before a change is applied. It rebuilds the slider fields from the shared
     * config instead of copying them, falling back to "range" when the config or its type is null.
     */
    public WaterHeater(WaterHeater device) {
        mId = device.mId;
        mName = device.mName;
        mPower = device.mPower;
        mConsumption = device.mConsumption;
        mHeatModeAuto = device.mHeatModeAuto;
        mHeaterStep = device.mHeaterStep;
        mTemperature = device.temperature();
        mLang = device.mLang;
        mConfig = device.mConfig;
        if (mConfig != null && mConfig.getType() != null) {
            mType = mConfig.getType();
            mFieldToWrite = mConfig.getFieldToWrite();
            mValues = mConfig.getValues();
        } else {
            mType = "range";
        }
    }

    /**
     * The current argument is kept as the power reading, and percent is the value shown when the
     * data is in percent.
     */
    public WaterHeater(String id,
                       double current,
                       int percent,
                       double consumption,
                       double temperature,
                       boolean heatModeAuto,
                       int heaterStep,
                       AppLang lang,
                       WaterHeaterSettingConfig config,
                       String name) {
        mId = id;
        mName = name;
        mPower = current;
        mConsumption = consumption;
        mHeatModeAuto = heatModeAuto;
        mHeaterStep = heaterStep;
        mTemperature = temperature;
        mLang = lang;
        mConfig = config;
        mCurrentPercent = percent;
        // With no config, or a config without a type, the values, write field and percent flag
        // keep their defaults (null, null, false). Range mode never reads them.
        if (mConfig != null) {
            if (mConfig.getType() == null) {
                mType = "range";
            } else {
                mType = mConfig.getType();
                mFieldToWrite = mConfig.getFieldToWrite();
                mValues = mConfig.getValues();
                mDataInPercent = mConfig.isDataInPercent();
            }
        } else {
            mType = "range";
        }
    }

    @Override
    public String name() {
        return mName;
    }

    @Override
    public double power() {
        return mPower;
    }


    @Override
    public double consumption() {
        return mConsumption;
    }

    @Override
    public double temperature() {
        return mTemperature;
    }

    @Override
    public String id() {
        return mId;
    }

    @Override
    public boolean isAutoMode() {
        return mHeatModeAuto;
    }

    @Override
    public int heaterStep() {
        return mHeaterStep;
    }

    /**
     * For "set", this returns the index of the stored value in the list. Example: values [0, 500,
     * 1000] with step 1000 gives 2. If the value is not in the list, it returns the list size, one
     * past the last index.
     */
    @Override
    public int heaterSliderStep() {
        if (mType.equals("set")) {
            int cnt = 0;
            for (int i: getValues()) {
                if (i == mHeaterStep) {
                    return cnt;
                }
                cnt++;
            }
            return cnt;
        }
        // For any other type, the step already is the slider position.
        return mHeaterStep;
    }

    @Override
    public void setAutoMode(boolean isAutoModeEnabled) {
        mHeatModeAuto = isAutoModeEnabled;
    }

    /**
     * Reverses heaterSliderStep: in "set" mode the slider index is turned back into the list
     * value. Example: index 1 of [0, 500, 1000] stores 500. An index outside the list makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    @Override
    public void setHeaterStep(int value) {
        if (mType.equals("set")) {
                mHeaterStep = getValues().get(value);
        } else {
            mHeaterStep = value;
        }
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    @Override
    public String getSliderType() {
        return mType;
    }

    @Override
    public ArrayList<Integer> getValues() {
        return mValues;
    }

    @Override
    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public String getFieldToWrite() {
        return mFieldToWrite;
    }

    @Override
    public int getCurrentPercent() {
        return mCurrentPercent;
    }

    @Override
    public boolean isDataInPercent() {
        return mDataInPercent;
    }
}
