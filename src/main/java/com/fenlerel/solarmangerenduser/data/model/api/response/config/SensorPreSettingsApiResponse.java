/*
 * Wraps the list found under the JSON key "CTA heat pump", the only key read here; if that key is
 * missing, the list stays null.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SensorPreSettingsApiResponse {

    @SerializedName("CTA heat pump")
    private List<SensorPreSettingsApiModel> sensorPreSettingsApiModels;

    public List<SensorPreSettingsApiModel> getSensorPreSettingsApiModels() {
        return sensorPreSettingsApiModels;
    }
}
