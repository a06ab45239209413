/*
 * One setting block within a device group. Its field entries stay as raw JsonObject trees rather
 * than typed models, so each entry's keys are read from the tree directly.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WaterHeaterConfigSettingsApiResponse {

    /**
     * Kept as Object so any JSON type is accepted; a numeric index arrives as a Double.
     */
    @SerializedName("index")
    public Object index;

    /**
     * Boxed so an absent flag stays null instead of false.
     */
    @SerializedName("showCurrentPowerInPercentage")
    public Boolean showCurrentPowerInPercentage;

    @SerializedName("fields")
    public ArrayList<JsonObject> fields;

    public Object getIndex() {
        return index;
    }

    public Boolean getShowCurrentPowerInPercentage() {
        return showCurrentPowerInPercentage;
    }

    public ArrayList<JsonObject> getFields() {
        return fields;
    }
}
