/*
 * Mutable model of one Askoma heater card. The readings (id, name, power, consumption,
 * temperatures and colour state) are set once in a constructor. Auto mode, heater step and three
 * status texts can be changed afterwards. The adapter uses the copy constructor to snapshot a
 * device before a user change, so it can put the old values back if the change fails. generateStub
 * builds placeholder devices for a list.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.askoma;

import com.fenlerel.solarmangerenduser.ui.widget.tempview.TemperatureViewState;

import java.util.ArrayList;
import java.util.List;

public class AskomaDevice implements IAskomaDevice {

    private String mId;
    private String mName;
    private double mPower;
    private double mConsumption;
    private boolean mHeatModeAuto;
    private int mHeaterStep;
    private List<Double> mTemperatures;
    private TemperatureViewState mState;
    /**
     * Each status stays null until its setter is called, and the adapter hides the status area
     * when all three are null.
     */
    private String status1;
    private String status2;
    private String status3;

    /**
     * Builds the snapshot the adapter keeps before a user edit. The temperatures list and the
     * state are shared with the source object, not duplicated.
     */
    public AskomaDevice(AskomaDevice device) {
        this.mId = device.mId;
        this.mName = device.mName;
        this.mPower = device.mPower;
        this.mConsumption = device.mConsumption;
        this.mHeatModeAuto = device.mHeatModeAuto;
        this.mHeaterStep = device.mHeaterStep;
        this.mTemperatures = device.mTemperatures;
        this.mState = device.mState;
    }

    /**
     * Keeps the caller's temperatures list as given, so later changes to that list show through
     * temperatures().
     */
    public AskomaDevice(String id, String name, double power, double consumption, boolean isAuto, int step, List<Double> temperatures, TemperatureViewState state) {
        mId = id;
        mName = name;
        mPower = power;
        mConsumption = consumption;
        mHeatModeAuto = isAuto;
        mHeaterStep = step;
        mTemperatures = temperatures;
        mState = state;
    }

    @Override
    public String id() {
        return mId;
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
    public boolean isAutoMode() {
        return mHeatModeAuto;
    }

    @Override
    public int heaterStep() {
        return mHeaterStep;
    }

    @Override
    public List<Double> temperatures() {
        return mTemperatures;
    }

    @Override
    public TemperatureViewState getState() {
        return mState;
    }

    @Override
    public void setAutoMode(boolean autoMode) {
        mHeatModeAuto = autoMode;
    }

    @Override
    public void setHeaterStep(int step) {
        mHeaterStep = step;
    }

    @Override
    public void setStatus1(String status) {
        status1 = status;
    }

    @Override
    public void setStatus2(String status) {
        status2 = status;
    }

    @Override
    public void setStatus3(String status) {
        status3 = status;
    }

    @Override
    public String getStatus1() {
        return status1;
    }

    @Override
    public String getStatus2() {
        return status2;
    }

    @Override
    public String getStatus3() {
        return status3;
    }

    /**
     * For count 3 this returns three devices named "Stub Askoma Device: 0" to "…: 2". Each has an
     * empty id, power, consumption and step of 1, manual mode, one temperature of 1.0 and
     * RED_COLOR. A count of 0 or less gives an empty list.
     */
    public static List<IAskomaDevice> generateStub(int count) {
        List<IAskomaDevice> devices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String name = "Stub Askoma Device: " + i;
            List<Double> temp = new ArrayList<>();
            temp.add(1D);
            devices.add(new AskomaDevice("", name, 1, 1, false, 1, temp, TemperatureViewState.RED_COLOR));
        }
        return devices;
    }
}
