/*
 * Indexes the sensor pre-setting values from a SensorPreSettingsApiResponse by profile name,
 * building the map once in the constructor and exposing it through the getter.
 */
package com.fenlerel.solarmangerenduser.data.model.local.config;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingValuesApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingsApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingsApiResponse;

import java.util.HashMap;

public class SensorsPreSettings {

    private HashMap<String, SensorPreSettingValuesApiModel> sensorsPreSettings = new HashMap<>();

    public SensorsPreSettings(SensorPreSettingsApiResponse apiResponse) {
        // If two items share a profile name, the later one in the list overwrites the earlier.
        for (SensorPreSettingsApiModel item : apiResponse.getSensorPreSettingsApiModels()) {
            sensorsPreSettings.put(item.getProfileName(), item.getPreSettingsApiModel());
        }
    }

    public HashMap<String, SensorPreSettingValuesApiModel> getSensorsPreSettings() {
        return sensorsPreSettings;
    }
}
