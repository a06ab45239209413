/*
 * Holds one consumption slice for the power-flow display: a colour, an amount and the tag or
 * sensor name it was grouped under. name() returns the translated label once setTranslatedName has
 * supplied one and the raw name otherwise, while tag() returns the raw name.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter.IPowerFlowTag;

public class PowerFlowGroup implements IPowerFlowTag{

    private String mColor;
    private double mConsumption;
    private String mTagName;
    private String mTranslatedName;

    public PowerFlowGroup(String mColor, double mConsumption, String mTagName) {
        this.mColor = mColor;
        this.mConsumption = mConsumption;
        this.mTagName = mTagName;
    }

    public String getColor() {
        return mColor;
    }

    public double getConsumption(){
        return mConsumption;
    }

    public void setTranslatedName(String value) {
        this.mTranslatedName = value;
    }

    @Override
    public String name() {
        return mTranslatedName != null ? mTranslatedName : mTagName;
    }

    @Override
    public String color() {
        return mColor;
    }

    @Override
    public String tag() {
        return mTagName;
    }
}
