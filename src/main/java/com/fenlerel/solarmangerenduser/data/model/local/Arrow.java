/*
 * Holds a direction string and a numeric value, both fixed in the constructor and read back
 * through the IArrow accessors; there are no setters.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrow;

public class Arrow implements IArrow {

    private String mDirection;
    private double mValue;

    public Arrow(String direction, double value){
        mDirection = direction;
        mValue = value;
    }

    @Override
    public String direction() {
        return mDirection;
    }

    @Override
    public double value() {
        return mValue;
    }
}
