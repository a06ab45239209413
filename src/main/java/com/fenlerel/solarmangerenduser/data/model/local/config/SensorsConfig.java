/*
 * Keeps the three nested type maps from a SensorsConfigApiResponse, for devices, inverters and
 * smart meters. Each maps a string key to a map of string keys to lists of ConfigApiResponse.
 */
package com.fenlerel.solarmangerenduser.data.model.local.config;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorsConfigApiResponse;

import java.util.List;
import java.util.Map;

public class SensorsConfig {

    private Map<String, Map<String, List<ConfigApiResponse>>> mDeviceTypes;
    private Map<String, Map<String, List<ConfigApiResponse>>> mInvertersTypes;
    private Map<String, Map<String, List<ConfigApiResponse>>> mSmartMetersTypes;

    /**
     * Copies only the references, without null checks, so the getters return the response's own
     * maps.
     */
    public SensorsConfig(SensorsConfigApiResponse apiResponse) {
        mDeviceTypes = apiResponse.getDeviceTypes();
        mInvertersTypes = apiResponse.getInvertersTypes();
        mSmartMetersTypes = apiResponse.getSmartMetersTypes();
    }

    public Map<String, Map<String, List<ConfigApiResponse>>> getDeviceTypes() {
        return mDeviceTypes;
    }

    public Map<String, Map<String, List<ConfigApiResponse>>> getInvertersTypes() {
        return mInvertersTypes;
    }

    public Map<String, Map<String, List<ConfigApiResponse>>> getSmartMetersTypes() {
        return mSmartMetersTypes;
    }
}
