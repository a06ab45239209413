/*
 * Holds one device group's list of water-heater setting blocks, together with the group name and a
 * fieldToMatch string. The fields are public and are also returned by getters.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceGroupApiResponse {

    @SerializedName("deviceGroup")
    public String deviceGroup;

    @SerializedName("fieldToMatch")
    public String fieldToMatch;

    @SerializedName("settings")
    public ArrayList<WaterHeaterConfigSettingsApiResponse> settings;


    public String getDeviceGroup() {
        return deviceGroup;
    }

    public String getFieldToMatch() {
        return fieldToMatch;
    }

    public ArrayList<WaterHeaterConfigSettingsApiResponse> getSettings() {
        return settings;
    }
}
