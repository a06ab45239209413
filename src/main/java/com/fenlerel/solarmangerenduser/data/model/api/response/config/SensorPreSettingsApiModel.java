/*
 * Filled by Gson from a profileName and a nested preSettings object; either stays null when its
 * key is absent.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

/**
 * One named profile of pre-setting values.
 */
public class SensorPreSettingsApiModel {

    @SerializedName("profileName")
    private String profileName;

    /**
     * The field name differs from the JSON key, so the annotation alone maps preSettings here.
     */
    @SerializedName("preSettings")
    private SensorPreSettingValuesApiModel preSettingsApiModel;

    public String getProfileName() {
        return profileName;
    }

    public SensorPreSettingValuesApiModel getPreSettingsApiModel() {
        return preSettingsApiModel;
    }
}
