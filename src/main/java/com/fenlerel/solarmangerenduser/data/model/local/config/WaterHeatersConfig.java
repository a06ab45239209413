/*
 * Converts every device group of a WaterHeatersConfigApiResponse into a
 * WaterHeaterDeviceGroupConfig, keeping the response's order.
 */
package com.fenlerel.solarmangerenduser.data.model.local.config;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.DeviceGroupApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.WaterHeatersConfigApiResponse;

import java.util.ArrayList;

public class WaterHeatersConfig {

    /**
     * This field is public and is also returned by the getter, so callers share and may change
     * this same list.
     */
    public ArrayList<WaterHeaterDeviceGroupConfig> deviceGroups;


    public WaterHeatersConfig(WaterHeatersConfigApiResponse waterHeatersConfig) {
        deviceGroups = new ArrayList<>();
        for (DeviceGroupApiResponse item : waterHeatersConfig.getDeviceGroups()) {
            deviceGroups.add(new WaterHeaterDeviceGroupConfig(item));
        }
    }


    public ArrayList<WaterHeaterDeviceGroupConfig> getDeviceGroups() {
        return deviceGroups;
    }

}
