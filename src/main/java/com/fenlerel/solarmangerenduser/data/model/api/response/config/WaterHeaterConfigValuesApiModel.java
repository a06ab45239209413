/*
 * Holds allowed values as a list of integers under set and as a range under range, plus a type
 * string; whichever key is absent stays null.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WaterHeaterConfigValuesApiModel {

    @SerializedName("type")
    public String type;

    @SerializedName("set")
    private ArrayList<Integer> set;

    @SerializedName("range")
    private RangeApiModel range;

    public String getType() {
        return type;
    }

    public ArrayList<Integer> getSet() {
        return set;
    }

    public RangeApiModel getRange() {
        return range;
    }
}
