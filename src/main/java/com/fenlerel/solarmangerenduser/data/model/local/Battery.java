/*
 * Holds three integer readings, capacity, charge and discharge, fixed at construction and returned
 * unchanged by the IBattery accessors, with no unit conversion or range checks of its own.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IBattery;

public class Battery implements IBattery {

    private int mCapacity;
    private int mCharge;
    private int mDischarge;

    public Battery(int capacity, int charge, int discharge){
        mCapacity = capacity;
        mCharge = charge;
        mDischarge = discharge;
    }

    @Override
    public int capacity() {
        return mCapacity;
    }

    @Override
    public int charge() {
        return mCharge;
    }

    @Override
    public int discharge() {
        return mDischarge;
    }

}
