/*
 * Request body for starting a sensor scan; Gson writes the fields as "type" and "name".
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

import com.google.gson.annotations.SerializedName;

public class StartScanRequest {

    @SerializedName("type")
    public String sensorType;

    @SerializedName("name")
    public String sensorDeviceGroup;

}
