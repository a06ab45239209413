/*
 * Represents a sensor tag that is either created locally from a name, with id "0" and marked new,
 * or built from an API response with the server's id and name and marked not new.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.api.response.SensorTagAPIResponse;

public class SensorTag {
    private String mId;
    private String mName;
    private boolean isNewTag;

    public SensorTag(String tagName) {
        mId = "0";
        mName = tagName;
        isNewTag = true;
    }

    public SensorTag(SensorTagAPIResponse apiResponse) {
        mId = apiResponse.mId;
        mName = apiResponse.name;
        isNewTag = false;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Overrides the flag the constructor set; isNew() returns whatever was set last.
     */
    public void setNewTag(boolean newTag) {
        isNewTag = newTag;
    }

    public boolean isNew() {
        return isNewTag;
    }

}
