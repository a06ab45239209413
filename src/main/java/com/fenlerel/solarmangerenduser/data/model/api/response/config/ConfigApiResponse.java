/*
 * Describes one configurable field: its key, a label and hint keyed by language code, and an
 * optional list of choice values. It is Serializable, as is ValuesApiResponse, so a whole field
 * description with its values can be serialized.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConfigApiResponse implements Serializable {

    @SerializedName("field")
    private String mFieldKey;

    @SerializedName("hint")
    private Map<String, String> mHint;

    @SerializedName("label")
    private Map<String, String> mLabel;

    @SerializedName("values")
    private List<ValuesApiResponse> mValues;

    public List<ValuesApiResponse> getValues() {
        return mValues;
    }

    /**
     * Looks the hint up by language code only and returns null when that language is missing.
     */
    public String getHint(String language) {
        return mHint.get(language);
    }

    /**
     * Falls back to the English label when the requested language has none; returns null only if
     * English is missing too.
     */
    public String getLabel(String language) {
        String label = mLabel.get(language);
        if (label == null)
            label = mLabel.get("en");
        return label;
    }

    public String getFieldKey() {
        return mFieldKey;
    }
}
