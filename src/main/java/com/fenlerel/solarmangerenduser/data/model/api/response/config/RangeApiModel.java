/*
 * Filled by Gson from the minValue and maxValue keys. The boxed Integers stay null when the
 * response leaves a bound out.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

/**
 * The bounds of a slider's values.
 */
public class RangeApiModel {

    @SerializedName("minValue")
    private Integer minValue;

    @SerializedName("maxValue")
    private Integer maxValue;

    public Integer getMinValue() {
        return minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }
}
