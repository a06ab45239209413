/*
 * Holds the field configuration for three categories: smart meters, inverters and devices. Each is
 * a two-level map, with both levels keyed by JSON object keys, that ends in a list of
 * ConfigApiResponse field descriptions. A category missing from the JSON stays null.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SensorsConfigApiResponse {

    @SerializedName("smart_meters")
    private Map<String, Map<String, List<ConfigApiResponse>>> mSmartMetersTypes;

    @SerializedName("inverters")
    private Map<String, Map<String, List<ConfigApiResponse>>> mInvertersTypes;

    @SerializedName("devices")
    private Map<String, Map<String, List<ConfigApiResponse>>> mDeviceTypes;

    public Map<String, Map<String, List<ConfigApiResponse>>> getInvertersTypes() {
        return mInvertersTypes;
    }

    public Map<String, Map<String, List<ConfigApiResponse>>> getDeviceTypes() {
        return mDeviceTypes;
    }

    public Map<String, Map<String, List<ConfigApiResponse>>> getSmartMetersTypes() {
        return mSmartMetersTypes;
    }
}
