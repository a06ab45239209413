/*
 * Holds one timestamped float reading, set at construction; the time's unit is whatever the caller
 * passes in.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

public class EnergyValue {

    private long mTime;
    private float mValue;

    public EnergyValue(long time, float value){
        mTime = time;
        mValue = value;
    }

    public long getTime(){
        return mTime;
    }

    public float getValue(){
        return mValue;
    }

}
