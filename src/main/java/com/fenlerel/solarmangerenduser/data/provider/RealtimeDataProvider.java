/*
 * Holds the latest realtime snapshot and two configuration sets, and resolves device configuration
 * from them. Callers store data through the setters and query afterwards; until the matching
 * config is set, lookups return null. One lookup picks a sensor config by device type and group
 * with a "default" fallback. The other picks a water heater slider config by device group and,
 * optionally, by a live field value.
 */
package com.fenlerel.solarmangerenduser.data.provider;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.config.SensorsConfig;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterDeviceGroupConfig;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeaterSettingConfig;
import com.fenlerel.solarmangerenduser.data.model.local.config.WaterHeatersConfig;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealtimeDataProvider {

    private RealtimeData mRealtimeData;
    private SensorsConfig mConfig;
    private WaterHeatersConfig mWaterHeatersConfig;


    public void setRealtimeData(RealtimeData realtimeData) {
        mRealtimeData = realtimeData;
    }


    public RealtimeData getRealtimeData() {
        return mRealtimeData;
    }


    public void setConfig(SensorsConfig config) {
        mConfig = config;
    }


    public void setWaterHeaterConfig(WaterHeatersConfig config) {
        mWaterHeatersConfig = config;
    }


    public ConfigApiResponse getDeviceConfig(String typeId, String groupId) {
        ConfigApiResponse configApiResponse = null;
        // Nested lookup typeId, then groupId, then list, taking the first entry; e.g. an unknown
        // group under a known type falls back to the "default" group, and an unknown type gives
        // null. The chosen list must be non-empty.
        if (mConfig != null && mConfig.getDeviceTypes() != null) {
            if (mConfig.getDeviceTypes().containsKey(typeId)) {
                if (mConfig.getDeviceTypes().get(typeId).containsKey(groupId)) {
                    configApiResponse = mConfig.getDeviceTypes().get(typeId).get(groupId).get(0);
                } else if (mConfig.getDeviceTypes().get(typeId).containsKey("default")) {
                    configApiResponse = mConfig.getDeviceTypes().get(typeId).get("default").get(0);
                }
            }
        }
        return configApiResponse;
    }


    public WaterHeaterSettingConfig getDeviceConfig(String deviceGroup, HashMap<String, Object> realtimeValues) {
        WaterHeaterSettingConfig waterHeaterDeviceConfig = null;
        if (mWaterHeatersConfig != null && mWaterHeatersConfig.getDeviceGroups() != null) {
            // No break: every group equal to deviceGroup is visited, so the last match decides,
            // except that a match whose field value is missing from realtimeValues leaves the
            // earlier result.
            for (WaterHeaterDeviceGroupConfig deviceGroupModel : mWaterHeatersConfig.getDeviceGroups()) {
                if (deviceGroupModel.getDeviceGroup().equals(deviceGroup)) {
                    if (deviceGroupModel.getFieldToMatch() != null) {
                        // The live value itself is the map key; e.g. fieldToMatch "mode" with
                        // realtimeValues {mode: "eco"} selects the "eco" slider config.
                        Object fieldValueObject = realtimeValues.get(deviceGroupModel.getFieldToMatch());
                        if (fieldValueObject != null) {
                            waterHeaterDeviceConfig = deviceGroupModel.getSliderFieldConfig().get(fieldValueObject);
                        }
                    } else {
                        waterHeaterDeviceConfig = deviceGroupModel.getSliderFieldConfig().get("default");
                    }
                }
            }
        }
        return waterHeaterDeviceConfig;
    }

}
