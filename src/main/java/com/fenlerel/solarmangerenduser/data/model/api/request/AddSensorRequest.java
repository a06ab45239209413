/*
 * Request body for adding a sensor; Gson writes deviceGroup under the JSON key "device_group" and
 * the other fields under their own names.
 */
package com.fenlerel.solarmangerenduser.data.model.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AddSensorRequest {

    public boolean createNewTag;

    public String type;

    public String tag;

    public String ip;

    public HashMap<String,Object> data;

    @SerializedName("device_group")
    public String deviceGroup;

}
