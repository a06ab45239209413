/*
 * One selectable option: an integer value and its name keyed by language code.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ValuesApiResponse implements Serializable {

    @SerializedName("value")
    private int mValue;

    @SerializedName("name")
    private Map<String, String> mName;

    public int getValue() {
        return mValue;
    }

    /**
     * Falls back to the English name when the language is missing; returns null if neither exists.
     */
    public String getName(String language) {
        String name = mName.get(language);
        if (name == null)
            name = mName.get("en");
        return name;
    }
}
