/*
 * Error entry tied to a sensor, read from "code", "_id" and "sensor".
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;

public class ErrorCodes {


    /**
     * The single id argument is stored as both id and sensorId, so both fields hold the same
     * value.
     */
    public ErrorCodes(String errorCode, String id) {
        this.code = errorCode;
        this.id = id;
        this.sensorId = id;
    }

    public String code;

    @SerializedName("_id")
    public String id;

    @SerializedName("sensor")
    public String sensorId;


}
