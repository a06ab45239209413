/*
 * Top-level water-heater configuration: the list of device groups, each holding its own settings
 * blocks.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WaterHeatersConfigApiResponse {

    @SerializedName("deviceGroups")
    public ArrayList<DeviceGroupApiResponse> deviceGroups;

    public ArrayList<DeviceGroupApiResponse> getDeviceGroups() {
        return deviceGroups;
    }
}
