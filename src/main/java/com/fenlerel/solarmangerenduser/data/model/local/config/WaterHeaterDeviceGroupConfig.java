/*
 * Turns one DeviceGroupApiResponse into a device-group name, a field to match and a map of slider
 * settings keyed by each setting's index. Each setting is converted to a WaterHeaterSettingConfig.
 */
package com.fenlerel.solarmangerenduser.data.model.local.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.DeviceGroupApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.WaterHeaterConfigFieldApiModel;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.WaterHeaterConfigSettingsApiResponse;

import java.util.HashMap;

public class WaterHeaterDeviceGroupConfig {

    private String deviceGroup;
    private String fieldToMatch;
    private HashMap<Object, WaterHeaterSettingConfig> sliderFieldConfig = new HashMap<>();


    public WaterHeaterDeviceGroupConfig(DeviceGroupApiResponse deviceGroup){
        this.deviceGroup = deviceGroup.getDeviceGroup();
        this.fieldToMatch = deviceGroup.getFieldToMatch();
        for (WaterHeaterConfigSettingsApiResponse field : deviceGroup.getSettings()){
            // Only the second entry of each setting's field list is read: it is cast to a Gson
            // JsonElement and parsed into WaterHeaterConfigFieldApiModel, so the list needs at
            // least two entries. If an index repeats, the last setting wins.
            sliderFieldConfig.put(
                    field.getIndex(),
                    new WaterHeaterSettingConfig(new Gson().fromJson((JsonElement) field.getFields().get(1), WaterHeaterConfigFieldApiModel.class), field.getShowCurrentPowerInPercentage()));
        }
    }

    public String getDeviceGroup() {
        return deviceGroup;
    }

    public String getFieldToMatch() {
        return fieldToMatch;
    }

    public HashMap<Object, WaterHeaterSettingConfig> getSliderFieldConfig() {
        return sliderFieldConfig;
    }

}
