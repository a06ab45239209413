/*
 * Pairs a tag's id, read from the JSON key _id, with its name; the constructor takes the id first
 * and the name second.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;

public class SensorTagAPIResponse {

    public String name;

    @SerializedName("_id")
    public String mId;

    public SensorTagAPIResponse(String mId, String name) {
        this.name = name;
        this.mId = mId;
    }
}
